/*
 * Gives HistoryDecoration's sticky headers a separate type. Its builder wraps a
 * HistoryDecoration.Builder to hold the listener and header height, and returns a
 * SectionDecoration.
 */
package com.fenvavel.sxf.adapter;

/**
 * Sticky section headers for the home list; same behaviour as HistoryDecoration.
 */
public class SectionDecoration extends HistoryDecoration {

    private SectionDecoration(PowerGroupListener listener, int groupHeight) {
        super(listener, groupHeight);
    }

    public static class Builder {
        private final HistoryDecoration.Builder builder;

        private Builder(PowerGroupListener listener) {
            builder = HistoryDecoration.Builder.init(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            builder.setGroupHeight(groupHeight);
            return this;
        }

        public SectionDecoration build() {
            // Reads the wrapped builder's package-private fields directly, so a height that was
            // never set stays 0.
            return new SectionDecoration(builder.listener, builder.groupHeight);
        }
    }
}
