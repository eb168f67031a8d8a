/*
 * Text view that, after a text appearance is applied, also applies a line height read from that
 * appearance unless the theme turns this off. setTextAppearance asks resolveBoolean whether the
 * feature is on, then reads the style through resolveDimensionPixelSize, which tries attribute
 * indices in order and follows theme references.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import soo.project.Symbols.R;

public final class LineHeightTextView extends AppCompatTextView {
    // Returns the first dimension found among the attributes, resolving theme references
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... attributes) {
        // -1 marks not found, and the loop stops at the first attribute that yields a non-negative
        // size, so earlier attributes take priority.
        int size = -1;
        for (int index = 0; index < attributes.length && size < 0; index++) {
            int attribute = attributes[index];
            TypedValue typedValue = new TypedValue();
            // A theme reference is resolved through the current theme.
            if (typedArray.getValue(attribute, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                // The referenced attribute is looked up in the theme as a one-element array, hence
                // index 0 below, and that temporary array is recycled at once.
                TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                size = styledAttributes.getDimensionPixelSize(0, -1);
                styledAttributes.recycle();
            } else {
                size = typedArray.getDimensionPixelSize(attribute, -1);
            }
        }
        return size;
    }

    // Returns the boolean the theme gives attribute, or defaultValue when the theme has none
    private static boolean resolveBoolean(Context context, int attribute, boolean defaultValue) {
        TypedValue typedValue = new TypedValue();
        // Passing true makes the lookup follow references, and a value that is not a boolean falls
        // back to defaultValue just like a missing one.
        if (context.getTheme().resolveAttribute(attribute, typedValue, true) && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            return typedValue.data != 0;
        }
        return defaultValue;
    }

    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The feature is on by default when the theme does not set
        // textAppearanceLineHeightEnabled.
        if (resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(resId, R.styleable.LineHeightTextAppearance);
            // Indices 1 and 2 point into the LineHeightTextAppearance styleable, so a value at 1
            // wins over one at 2.
            int lineHeight = resolveDimensionPixelSize(getContext(), styledAttributes, 1, 2);
            styledAttributes.recycle();
            // A negative result means neither attribute was present, and the current line height
            // is left unchanged.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
