package feedback;

/**
 * The part of the FAQ a screen opens at.
 */
public enum FaqTopic {
    IN_RIDE,
    PRE_RIDE
}
