/*
 * Holds view id integer constants in the nested class a and has no behaviour of its own. It
 * repeats every id from android.support.a.a.b with identical values. It also adds further names,
 * such as ghost_view, parent_matrix, the save_ entries and the transition_ entries. Code that
 * compares or tags by these shared ids gets the same numbers from either class.
 */
package android.support.d;

public final class j {
    /**
     * Values rise strictly down the list, for example action_container 2131230739 before
     * action_divider 2131230741. Inserting a name out of order would break that pattern.
     */
    public static final class a {
        public static final int action_container = 2131230739;
        public static final int action_divider = 2131230741;
        public static final int action_image = 2131230742;
        public static final int action_text = 2131230748;
        public static final int actions = 2131230749;
        public static final int async = 2131230757;
        public static final int blocking = 2131230762;
        public static final int chronometer = 2131230773;
        public static final int forever = 2131230806;
        public static final int ghost_view = 2131230808;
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
        public static final int parent_matrix = 2131230849;
        public static final int right_icon = 2131230872;
        public static final int right_side = 2131230873;
        /**
         * The three save_ ids are consecutive values, 2131230875 to 2131230877.
         */
        public static final int save_image_matrix = 2131230875;
        public static final int save_non_transition_alpha = 2131230876;
        public static final int save_scale_type = 2131230877;
        public static final int tag_transition_group = 2131230922;
        public static final int tag_unhandled_key_event_manager = 2131230923;
        public static final int tag_unhandled_key_listeners = 2131230924;
        public static final int text = 2131230925;
        public static final int text2 = 2131230926;
        public static final int time = 2131230935;
        public static final int title = 2131230937;
        /**
         * The five transition_ ids are consecutive values, 2131230945 to 2131230949.
         */
        public static final int transition_current_scene = 2131230945;
        public static final int transition_layout_save = 2131230946;
        public static final int transition_position = 2131230947;
        public static final int transition_scene_layoutid_cache = 2131230948;
        public static final int transition_transform = 2131230949;
    }
}
