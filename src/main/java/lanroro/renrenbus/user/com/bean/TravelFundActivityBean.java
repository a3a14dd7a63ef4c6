package lanroro.renrenbus.user.com.bean;

/**
 * The user's travel-fund campaign and its grades (GET /api/v4/travel/activity/activityInfo).
 * Only its type is used so far; the travel-fund screens read its fields.
 */
public class TravelFundActivityBean {
}
