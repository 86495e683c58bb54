package feedback;

/**
 * The questions-and-answers (FAQ) navigator under the name the Koin graph gives it.
 */
public interface FeedbackNavigator extends FaqNavigator {
}
