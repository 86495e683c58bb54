/*
 * Koin definition function that turns the scope's FaqNavigator into a FeedbackNavigator by
 * adapting its openFaq method, so whoever resolves a FeedbackNavigator ends up calling
 * FaqNavigator.openFaq.
 */
package app.di3;

import feedback.FaqNavigator;
import feedback.FeedbackNavigator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless, so one INSTANCE is shared. The FeedbackNavigator opens the FAQ through the FaqNavigator
 * found in the calling scope.
 */
public final class FeedbackNavigatorProvider extends Lambda<FeedbackNavigator> implements Function2<Scope, DefinitionParameters, FeedbackNavigator> {
    public final static FeedbackNavigatorProvider INSTANCE = new FeedbackNavigatorProvider();

    public FeedbackNavigatorProvider() {
        super(2);
    }

    @Override
    public final FeedbackNavigator invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // The FaqNavigator is resolved once per invoke, before the adapter is built. The returned
        // navigator keeps that same instance for all of its later calls.
        final FaqNavigator faqNavigator = koinScope.get(Reflection.getOrCreateKotlinClass(FaqNavigator.class), null, null);
        // This method reference binds FeedbackNavigator's single abstract method to openFaq, so
        // their parameter and return types must match.
        return faqNavigator::openFaq;
    }
}
