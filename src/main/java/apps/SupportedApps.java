package apps;

/**
 * The apps that get a tab of their own on the main screen, each as {label, packageName}. Tabs 1 to
 * 5 show them in this order; tab 0 shows every app and tab 6 the apps not listed here.
 */
public final class SupportedApps {
    /**
     * Index 0 is the tab label and index 1 the package name. The tab order follows the order of
     * these fields.
     */
    public static final String[] firstTabApp = new String[]{"WhatsApp", "com.whatsapp"};
    public static final String[] secondTabApp = new String[]{"WA Business", "com.whatsapp.w4b"};
    public static final String[] thirdTabApp = new String[]{"Instagram", "com.instagram.android"};
    public static final String[] fourthTabApp = new String[]{"Messenger", "com.facebook.orca"};
    public static final String[] fifthTabApp = new String[]{"Telegram", "org.telegram.messenger"};

    /**
     * Tabs 3 to 5 by the names MainActivity reads their titles from (index 0).
     */
    public static final String[] firstAppNames = thirdTabApp;
    /**
     * This aliases the fourthTabApp array. A write into either array shows in both.
     */
    public static final String[] secondAppNames = fourthTabApp;
    public static final String[] thirdAppNames = fifthTabApp;

    private SupportedApps() {
    }
}
