package lanroro.renrenbus.user.com.bean;

/**
 * The records of the user's travel fund (GET /api/v4/travel/activity/recordList).
 * Only its type is used so far; the travel-fund screens read its fields.
 */
public class TravelFundDetailBean {
}
