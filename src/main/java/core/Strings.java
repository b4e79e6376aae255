/*
 * Fixed texts for the connection-time dialog's description and upgrade button, as one English pair
 * and one Persian pair; the tests compare the dialog's views against these constants.
 */
package core;

public final class Strings {

    public static final String connectionTimeDescriptionEn =
            "Your free connection time is limited. Upgrade to stay connected without limits.";
    public static final String connectionTimeButtonEn = "Upgrade";
    public static final String connectionTimeDescriptionFa =
            "زمان اتصال رایگان شما محدود است. برای اتصال بدون محدودیت ارتقا دهید.";
    public static final String connectionTimeButtonFa = "ارتقا";
}
