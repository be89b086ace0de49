package fr.pcsoft.wdjava.ui.utils;

import android.content.Context;
import android.widget.ScrollView;

/** A vertical scroll container for a control's content (a list's rows). */
public class ScrollableView extends ScrollView {

    /**
     * It has only the context constructor, so layout XML cannot inflate it.
     */
    public ScrollableView(Context context) {
        super(context);
    }
}
