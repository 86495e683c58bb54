package app.di

import app.core.ApplicationComponent
import app.di.ServiceTree.ServiceNode

/**
 * component scope tree with predefined config
 */
class ComponentScopeTree(applicationComponent: ApplicationComponent) {

  companion object {
    val COMPONENT: String = "cmp"
  }

  private val serviceTree: ServiceTree = ServiceTree()

  /**
   * The application node is the root and holds the application component, so every parent chain
   * ends at it.
   */
  init {
    // register root
    serviceTree.registerRootService(COMPONENT, applicationComponent)
    serviceTree.createRootNode(ScopeKeys.APPLICATION)
    val applicationNode = serviceTree.getNode(ScopeKeys.APPLICATION)
    bindComponent(applicationNode, applicationComponent)
  }

  /**
   * binds component to selected node using service tree api
   */
  fun bindComponent(node: ServiceNode, component: Any?) {
    // A null component is ignored, so hasComponent stays false for the node.
    component?.let { node.bindService(COMPONENT, it) }
  }

  /**
   * get component from selected node using service tree api
   */
  fun <T> dispatchComponent(node: ServiceNode): T = node.getService(COMPONENT)

  /**
   * get parent component from selected node using service tree api
   */
  fun <T> dispatchParentComponent(node: ServiceNode): T =
    (node.getParent() ?: throw NullPointerException()).getService(COMPONENT)

  /**
   * checks component availability in node using service tree api
   */
  fun hasComponent(node: ServiceNode): Boolean = node.hasBoundService(COMPONENT)

  /**
   * checks node availability with provided key using service tree api
   */
  fun hasNode(scope: Any): Boolean = serviceTree.hasNodeWithKey(scope)

  /**
   * checks parent component availability in node using service tree api
   */
  fun hasParentComponent(node: ServiceNode): Boolean =
    node.getParent()?.hasBoundService(COMPONENT) ?: throw NullPointerException()

  /**
   * register node with selected key
   */
  fun registerNode(parentNodeKey: Any, childNodeKey: Any): ServiceNode {
    val parentNode = serviceTree.getNode(parentNodeKey)
    // An existing key returns its node as is, without moving it under parentNodeKey.
    return if (serviceTree.hasNodeWithKey(childNodeKey)) {
      serviceTree.getNode(childNodeKey)
    } else {
      serviceTree.createChildNode(parentNode, childNodeKey)
    }
  }

  /**
   * release node from tree
   */
  fun releaseComponent(node: ServiceNode) {
    // Child nodes go with it, releasing every component scoped below this one.
    serviceTree.removeNodeAndChildren(node)
  }

}
