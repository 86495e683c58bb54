package app.di

import android.content.Context
import androidx.annotation.VisibleForTesting
import app.di.ServiceTree.ServiceNode
import logging.Logger
import java.lang.ref.WeakReference

/**
 * abstract class to contain duplicate logic between different component builders
 * it tries to get component required first from scope tree or creates it if not exists
 */
abstract class ComponentBuilder<Component, ParentComponent> {

  /**
   * Held weakly so the builder does not keep the context alive; getContext throws once it has been
   * collected.
   */
  private val contextRef: WeakReference<Context>

  private val scopeTree: ComponentScopeTree

  /**
   * register node of the component
   */
  private val scopeNode: ServiceNode

  constructor(context: Context) {
    contextRef = WeakReference(context)
    // The application context must implement ComponentProvider, otherwise this cast throws.
    scopeTree = (context.applicationContext as ComponentProvider).provideComponent().scopeTree()

    // registerNode looks up the parent node by key, so the parent must be registered first.
    // Building the parent builder does this, recursively up the chain.
    ensureParentNode()

    // If this scope is already registered, the existing node is returned, so builders for the same
    // scope share one node and component.
    scopeNode = scopeTree.registerNode(parentScope(), scope())
      .also {
        Logger.d("Component node :$it")
      }
  }

  /**
   * test-only constructor to set custom scope tree for tests
   */
  @VisibleForTesting
  constructor(context: Context, scopeTree: ComponentScopeTree) {
    this.contextRef = WeakReference(context)
    this.scopeTree = scopeTree

    ensureParentNode()

    scopeNode = scopeTree.registerNode(parentScope(), scope())
      .also {
        Logger.d("Component node :$it")
      }
  }

  /**
   * tries to get component from service tree,if not available
   * it will create it and store it using service tree
   */
  fun obtainComponent(): Component {
    return if (scopeTree.hasComponent(scopeNode)) {
      Logger.d("Component available for node: %s", scopeNode)
      scopeTree.dispatchComponent(scopeNode)
    } else {
      Logger.d("No available component for node: %s", scopeNode)
      // it's important to create parent component first
      val parentComponent = obtainParentComponent()
      createComponent(parentComponent).also {
        Logger.d("Component created for node: %s [component: %s]", scopeNode, it)
      }
        .also { scopeTree.bindComponent(scopeNode, it) }
    }
  }

  /**
   * to check if parent node exists first,else tries to initialize parent component builder
   */
  private fun ensureParentNode() {
    // ensure component exists and its node is registered
    if (!scopeTree.hasNode(parentScope())) {
      // The builder instance is discarded. Only its constructor's side effect of registering the
      // parent node is needed.
      getParentComponentBuilder()
      // any necessary logic should be in builder constructor
    }
  }

  /**
   * tries to safely get parent component
   * it gets it from parent node or parent component builder
   */
  private fun obtainParentComponent(): ParentComponent {
    // Throws if this node has no parent node.
    return if (scopeTree.hasParentComponent(scopeNode)) {
      scopeTree.dispatchParentComponent<ParentComponent>(scopeNode)
        .also {
          Logger.d("Parent node exists for node: %s [component: %s]", scopeNode, it)
        }
    } else {
      Logger.d("Parent node not exists for node: %s", scopeNode)
      // Throws when there is no parent builder to create the parent component.
      getParentComponentBuilder()?.obtainComponent() ?: throw NullPointerException()
    }
  }

  /**
   * get abstract parent [ScopeKey]
   */
  abstract fun parentScope(): ScopeKey

  /**
   * get abstract current [ScopeKey]
   */
  abstract fun scope(): ScopeKey

  abstract fun createComponent(parentComponent: ParentComponent): Component
  abstract fun getParentComponentBuilder(): ComponentBuilder<ParentComponent, *>?

  /**
   * start the build process
   */
  fun build(): Component {
    return obtainComponent()
  }

  fun getContext(): Context {
    return contextRef.get() ?: throw NullPointerException()
  }

  /**
   * release component from tree
   */
  fun release() {
    Logger.d("releasing component for %s ", scope())
    // Removes this node together with all child nodes, so components of nested scopes are dropped
    // too.
    scopeTree.releaseComponent(scopeNode)
  }
}
