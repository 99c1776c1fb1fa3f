package com.torbedor.we.x2c;

import android.content.Context;
import android.view.View;

/**
 * Builds the view tree of one layout in code (the X2C-generated {@code X2C0_<layout>} classes).
 */
public interface IViewCreator {

    View createView(Context ctx);
}
