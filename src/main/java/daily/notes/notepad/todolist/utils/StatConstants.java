/*
 * Holds string keys for statistics events: one for the first time the opt-in screen is shown and,
 * for each of five runtime permissions (call log, contacts, location, overlay, phone), one key for
 * first acceptance and one for denial.
 */
package daily.notes.notepad.todolist.utils;

/**
 * Holds only static constants and no logic; a changed string value changes the event key that
 * callers record.
 */
public class StatConstants {

    // General
    public static final String OPTIN_SHOWN_FIRST = "optin_shown_first";

    // Runtime permission
    public static final String OPTIN_PERMISSION_CALLLOG_ACCEPTED_FIRST = "optin_permission_calllog_accepted_first";
    /**
     * Denied keys have no _first suffix, unlike their accepted counterparts.
     */
    public static final String OPTIN_PERMISSION_CALLLOG_DENIED = "optin_permission_calllog_denied";
    public static final String OPTIN_PERMISSION_CONTACTS_ACCEPTED_FIRST = "optin_permission_contacts_accepted_first";
    public static final String OPTIN_PERMISSION_CONTACTS_DENIED = "optin_permission_contacts_denied";
    public static final String OPTIN_PERMISSION_LOCATION_ACCEPTED_FIRST = "optin_permission_location_accepted_first";
    public static final String OPTIN_PERMISSION_LOCATION_DENIED = "optin_permission_location_denied";
    public static final String OPTIN_PERMISSION_OVERLAY_ACCEPTED_FIRST = "optin_permission_overlay_accepted_first";
    public static final String OPTIN_PERMISSION_OVERLAY_DENIED = "optin_permission_overlay_denied";
    public static final String OPTIN_PERMISSION_PHONE_ACCEPTED_FIRST ="optin_permission_phone_accepted_first";
    public static final String OPTIN_PERMISSION_PHONE_DENIED = "optin_permission_phone_denied";

}
