/*
 * Creates AppCompat versions of standard widgets and, for other tags, builds views by reflection
 * from a class name. Constructors found this way go into a static cache keyed by the tag name and
 * shared by every instance, so each class is looked up at most once per process. The create
 * methods are not final, so subclasses can replace them.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SimpleArrayMap;

import com.quabenia.educationlibrary.R;

import java.lang.reflect.Constructor;

public class ViewInflater {
    public static final Class<?>[] constructorSignature = {Context.class, AttributeSet.class};
    public static final int[] onClickAttrs = {android.R.attr.onClick};
    public static final int[] accessibilityHeadingAttrs = {android.R.attr.accessibilityHeading};
    public static final int[] accessibilityPaneTitleAttrs = {android.R.attr.accessibilityPaneTitle};
    public static final int[] screenReaderFocusableAttrs = {android.R.attr.screenReaderFocusable};
    public static final String[] viewPackages = {"android.widget.", "android.view.", "android.webkit."};
    /**
     * Keyed by the name without its prefix, so a constructor found with one prefix is reused for
     * that name whatever prefix is passed later.
     */
    public static final SimpleArrayMap constructorCache = new SimpleArrayMap(0);

    /**
     * An argument array per instance, in constructorSignature order: context first, then
     * attributes.
     */
    public final Object[] constructorArgs = new Object[2];

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public AppCompatButton createButton(Context context, AttributeSet attrs) {
        return new AppCompatButton(context, attrs, R.attr.buttonStyle);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs, R.attr.checkboxStyle);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attrs) {
        return new AppCompatRadioButton(context, attrs);
    }

    public AppCompatSpinner createSpinner(Context context, AttributeSet attrs) {
        return new AppCompatSpinner(context, attrs);
    }

    public final View createViewFromTag(Context context, String name, String with) {
        Constructor<? extends View> constructor = (Constructor<? extends View>) constructorCache.get(name);
        try {
            if (constructor == null) {
                // A null prefix treats name as fully qualified. Prefix android.widget. with name
                // Space gives android.widget.Space.
                String fullName = with != null ? with.concat(name) : name;
                ClassLoader classLoader = context.getClassLoader();
                // Loaded through the context's class loader without running static initializers;
                // asSubclass rejects classes that are not Views.
                Class<?> clazz = Class.forName(fullName, false, classLoader);
                constructor = clazz.asSubclass(View.class).getConstructor(constructorSignature);
                constructorCache.put(name, constructor);
            }
            // Lets non-public constructors be called too.
            constructor.setAccessible(true);
            return constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
