/*
 * One-method contract taking an Activity and a FaqTopic, resolved through FaqNavigatorProvider.
 */
package feedback;

import android.app.Activity;

public interface FaqNavigator {
    void openFaq(Activity activity, FaqTopic topic);
}
