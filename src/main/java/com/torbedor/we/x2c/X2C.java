package com.torbedor.we.x2c;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * X2C runtime: a layout that has a generated creator class ({@code com.torbedor.we.x2c.X2C0_<layout
 * name>}) is built by that class; every other layout is inflated from its XML as usual.
 */
public final class X2C {

    private static final String CREATOR_PREFIX = "com.torbedor.we.x2c.X2C0_";
    /** Creator per layout id; NONE marks a layout without a generated class. */
    private static final SparseArray<IViewCreator> CREATORS = new SparseArray<>();
    private static final IViewCreator NONE = ctx -> null;

    private X2C() {
    }

    public static void setContentView(Activity activity, int layoutId) {
        View view = createView(activity, layoutId);
        if (view != null) {
            activity.setContentView(view);
        } else {
            activity.setContentView(layoutId);
        }
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        return inflate(context, layoutId, parent, parent != null);
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attach) {
        View view = createView(context, layoutId);
        if (view == null) {
            return LayoutInflater.from(context).inflate(layoutId, parent, attach);
        }
        if (parent != null && attach) {
            parent.addView(view);
        }
        return view;
    }

    private static View createView(Context context, int layoutId) {
        IViewCreator creator = CREATORS.get(layoutId);
        if (creator == null) {
            creator = NONE;
            try {
                String name = context.getResources().getResourceEntryName(layoutId);
                creator = (IViewCreator) Class.forName(CREATOR_PREFIX + name, true, context.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (Exception ignored) {
                // no generated class for this layout: it is inflated from XML
            }
            CREATORS.put(layoutId, creator);
        }
        return creator.createView(context);
    }
}
