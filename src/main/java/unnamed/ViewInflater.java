package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.quabenia.educationlibrary.R;

import java.lang.reflect.Constructor;

public class ViewInflater {
    public static final Class<?>[] constructorSignature = {Context.class, AttributeSet.class};
    public static final int[] onClickAttrs = {android.R.attr.onClick};
    public static final int[] accessibilityHeadingAttrs = {android.R.attr.accessibilityHeading};
    public static final int[] accessibilityPaneTitleAttrs = {android.R.attr.accessibilityPaneTitle};
    public static final int[] screenReaderFocusableAttrs = {android.R.attr.screenReaderFocusable};
    public static final String[] viewPackages = {"android.widget.", "android.view.", "android.webkit."};
    public static final RequestMap constructorCache = new RequestMap(0);

    /**
     * One argument array is reused for every view built by this instance.
     */
    public final Object[] constructorArgs = new Object[2];

    public g7 createTextView(Context context, AttributeSet attrs) {
        return new g7(context, attrs);
    }

    public AppCompatButton createButton(Context context, AttributeSet attrs) {
        return new AppCompatButton(context, attrs, R.attr.buttonStyle);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs, R.attr.checkboxStyle);
    }

    public n8 createRadioButton(Context context, AttributeSet attrs) {
        return new n8(context, attrs);
    }

    public m9 createSpinner(Context context, AttributeSet attrs) {
        return new m9(context, attrs);
    }

    public final View createViewFromTag(Context context, String name, String with) {
        // Constructors are cached under the bare tag name, so whichever prefix resolves a name
        // first is reused for that name on later calls.
        Constructor<? extends View> constructor = (Constructor<? extends View>) constructorCache.get(name);
        try {
            if (constructor == null) {
                String fullName = with != null ? with.concat(name) : name;
                ClassLoader classLoader = context.getClassLoader();
                // Loads without running static initialisers; the class is initialised only when an
                // instance is built.
                Class<?> clazz = Class.forName(fullName, false, classLoader);
                constructor = clazz.asSubclass(View.class).getConstructor(constructorSignature);
                constructorCache.put(name, constructor);
            }
            // Allows building views whose constructor is not accessible from here.
            constructor.setAccessible(true);
            return constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
