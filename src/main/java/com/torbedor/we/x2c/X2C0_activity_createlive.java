/*
 * Passes each createView call to a new X2C0_Activity_Createlive and returns the view it builds.
 */
package com.torbedor.we.x2c;

import android.content.Context;
import android.view.View;

import com.torbedor.we.x2c.layouts.X2C0_Activity_Createlive;

public class X2C0_activity_createlive implements IViewCreator {
    @Override
    public View createView(Context ctx) {
        return new X2C0_Activity_Createlive().createView(ctx);
    }
}
