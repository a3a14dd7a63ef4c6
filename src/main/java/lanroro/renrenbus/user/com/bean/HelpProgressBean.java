package lanroro.renrenbus.user.com.bean;

/**
 * The friends who helped light up the user's travel-fund campaign (GET /api/v4/travel/activity/helpList).
 * Only its type is used so far; the travel-fund screens read its fields.
 */
public class HelpProgressBean {
}
