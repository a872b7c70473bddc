/* Stand-in for soup.neumorphism (not served): a card that draws its shape flat or pressed. */
package soup.neumorphism;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {
    private int shapeType;

    public NeumorphCardView(Context context) {
        this(context, null);
    }

    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setShapeType(0);
    }

    /** 0 = flat, 1 = pressed, 2 = basin: the pressed shape is drawn darker. */
    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(24f);
        // No light or dark shadows are drawn as in the library, and basin looks the same as
        // pressed.
        shape.setColor(shapeType == 0 ? Color.rgb(0xEC, 0xF0, 0xF3) : Color.rgb(0xC8, 0xCE, 0xD4));
        shape.setStroke(2, Color.rgb(0xA3, 0xB1, 0xC6));
        setBackground(shape);
    }

    public int getShapeType() {
        return shapeType;
    }
}
