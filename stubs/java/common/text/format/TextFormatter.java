/* Stand-in for common.text.format.TextFormatter, a text helper of unknown origin (no such library is served): turns a server text into what a TextView shows. Simple HTML markup (e.g. <font color>, <b>) is rendered and line breaks are kept. */
package common.text.format;

import android.text.Html;

public class TextFormatter {

    public CharSequence format(String text) {
        if (text == null) {
            return "";
        }
        return Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY);
    }
}
