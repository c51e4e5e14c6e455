/*
 * Holds integer resource constants in three nested classes and has no behaviour of its own. Class
 * c pairs int arrays of attribute values with index constants into those arrays, so code that
 * reads attributes through one array can pick each value by its position. Class b lists view id
 * constants, and class a_2 lists attribute constants whose values reappear as entries in c's
 * arrays. Nothing is computed here; callers only compare these values or pass them to resource
 * lookups.
 */
package android.support.a;

public final class a {
    /**
     * Each X_y constant is the position of one attribute within array X, because a TypedArray read
     * with that array keeps the same order. For example, ColorStateListItem_alpha = 2 selects the
     * third entry of ColorStateListItem, 2130903082, which equals a_2.alpha.
     */
    public static final class c {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        /**
         * Every array here is in ascending value order, and the index constants above follow that
         * order. Reordering an array without renumbering its indices would make lookups return a
         * different attribute.
         */
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130903082};
        /**
         * FontFamily_fontProviderAuthority 0 through FontFamily_fontProviderQuery 5 map in order
         * onto these six values, which are a_2.fontProviderAuthority through
         * a_2.fontProviderQuery.
         */
        public static final int[] FontFamily = {2130903253, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258};
        /**
         * FontFamilyFont_font = 5 picks 2130903251, the same value as a_2.font.
         * FontFamilyFont_ttcIndex = 9 picks the last entry, 2130903506, which matches
         * a_2.ttcIndex.
         */
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903251, 2130903259, 2130903260, 2130903261, 2130903506};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * The first value, 16843173, is also the first entry of ColorStateListItem, so
         * GradientColorItem_android_color and ColorStateListItem_android_color are both 0.
         */
        public static final int[] GradientColorItem = {16843173, 16844052};
    }

    /**
     * Every name and value in this class also appears, unchanged, in android.support.d.j.a. An id
     * taken from either class therefore compares equal.
     */
    public static final class b {
        public static final int action_container = 2131230739;
        public static final int action_divider = 2131230741;
        public static final int action_image = 2131230742;
        public static final int action_text = 2131230748;
        public static final int actions = 2131230749;
        public static final int async = 2131230757;
        public static final int blocking = 2131230762;
        public static final int chronometer = 2131230773;
        public static final int forever = 2131230806;
        public static final int icon = 2131230812;
        public static final int icon_group = 2131230813;
        public static final int info = 2131230818;
        public static final int italic = 2131230819;
        public static final int line1 = 2131230824;
        public static final int line3 = 2131230825;
        public static final int normal = 2131230842;
        public static final int notification_background = 2131230843;
        public static final int notification_main_column = 2131230844;
        public static final int notification_main_column_container = 2131230845;
        public static final int right_icon = 2131230872;
        public static final int right_side = 2131230873;
        public static final int tag_transition_group = 2131230922;
        public static final int tag_unhandled_key_event_manager = 2131230923;
        public static final int tag_unhandled_key_listeners = 2131230924;
        public static final int text = 2131230925;
        public static final int text2 = 2131230926;
        public static final int time = 2131230935;
        public static final int title = 2131230937;
    }

    /**
     * Attribute constants whose values also appear as entries in c's arrays. For example, alpha is
     * entry 2 of c.ColorStateListItem and font is entry 5 of c.FontFamilyFont.
     */
    public static final class a_2 {
        public static final int alpha = 2130903082;
        public static final int font = 2130903251;
        public static final int fontProviderAuthority = 2130903253;
        public static final int fontProviderCerts = 2130903254;
        public static final int fontProviderFetchStrategy = 2130903255;
        public static final int fontProviderFetchTimeout = 2130903256;
        public static final int fontProviderPackage = 2130903257;
        public static final int fontProviderQuery = 2130903258;
        public static final int fontStyle = 2130903259;
        public static final int fontVariationSettings = 2130903260;
        public static final int fontWeight = 2130903261;
        public static final int ttcIndex = 2130903506;
    }
}
