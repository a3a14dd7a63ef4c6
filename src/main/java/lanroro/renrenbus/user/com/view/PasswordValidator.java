/*
 * A single static regular-expression check; the password must be non-null.
 */
package lanroro.renrenbus.user.com.view;

/**
 * The login password rule: 8 to 16 letters and digits, with at least one of each.
 */
public class PasswordValidator {

    public static boolean validate(String password) {
        // The lookaheads reject all-digit and all-letter input: abcd1234 passes, 12345678 fails.
        return password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");
    }
}
