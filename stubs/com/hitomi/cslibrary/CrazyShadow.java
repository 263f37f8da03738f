// Stand-in for hitomi's CrazyShadow (com.hitomi.cslibrary, not on Maven Central), a view-shadow
// renderer: the Builder takes the same settings and action() returns without drawing a shadow.
package com.hitomi.cslibrary;

import android.content.Context;
import android.view.View;

public class CrazyShadow {

    /**
     * Every setter ignores its argument and returns this builder, so no setting reaches action().
     */
    public static class Builder {
        public Builder setContext(Context context) {
            return this;
        }

        public Builder setDirection(int direction) {
            return this;
        }

        public Builder setShadowRadius(int radius) {
            return this;
        }

        public Builder setBaseShadowColor(int color) {
            return this;
        }

        public Builder setCorner(int corner) {
            return this;
        }

        public Builder setBackground(int color) {
            return this;
        }

        public Builder setImpl(String impl) {
            return this;
        }

        public CrazyShadow action(View view) {
            return new CrazyShadow();
        }
    }
}
