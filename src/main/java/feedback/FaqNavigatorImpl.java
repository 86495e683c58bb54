package feedback;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the FAQ of the topic in its own activity, above the one asking.
 */
public final class FaqNavigatorImpl implements FaqNavigator {

    @Override
    public void openFaq(Activity activity, FaqTopic topic) {
        activity.startActivity(new Intent(activity, FaqActivity.class).putExtra(FaqActivity.TOPIC, topic.name()));
    }
}
