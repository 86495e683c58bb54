/*
 * Hosts a Conductor router in a bare FrameLayout and shows FaqController for the tag named by the
 * topic extra. Back presses go to the router first.
 */
package feedback;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import taxi.tap30.driver.core.entity.FaqTag;
import taxi.tap30.driver.ui.controller.FaqController;

/**
 * Hosts the FAQ screens for activities without a router (the in-ride screen); the topic extra
 * names the FAQ tag.
 */
public final class FaqActivity extends AppCompatActivity {
    public static final String TOPIC = "topic";

    private Router router;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes the views inflated here through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // attachRouter restores the controller back stack from savedInstanceState after the
        // activity is recreated.
        router = Conductor.attachRouter(this, container, savedInstanceState);
        // After recreation the restored root already exists, and setting it again would throw away
        // the driver's place in the FAQ.
        if (!router.hasRootController()) {
            // If the intent has no topic extra, getStringExtra returns null and that null goes
            // into the FaqTag.
            router.setRoot(RouterTransaction.with(FaqController.Companion.create(new FaqTag(getIntent().getStringExtra(TOPIC)))));
        }
    }

    @Override
    public void onBackPressed() {
        // The router pops its own back stack first, and the activity closes only when the router
        // has nothing left to pop.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }
}
