package app.di

/**
 * Tree of scope nodes, each holding services by name (after Zhuinden's service-tree). Root services
 * are seen from every node.
 */
class ServiceTree {

    private val rootServices = HashMap<String, Any>()

    private val nodes = HashMap<Any, ServiceNode>()

    fun registerRootService(name: String, service: Any) {
        rootServices[name] = service
    }

    fun createRootNode(key: Any): ServiceNode = ServiceNode(key, null).also { nodes[key] = it }

    fun getNode(key: Any): ServiceNode = nodes[key] ?: throw IllegalStateException("No node with key $key")

    fun hasNodeWithKey(key: Any): Boolean = nodes.containsKey(key)

    fun createChildNode(parent: ServiceNode, key: Any): ServiceNode =
        ServiceNode(key, parent).also {
            parent.children.add(it)
            nodes[key] = it
        }

    /**
     * Drops the node, its children and their services.
     */
    fun removeNodeAndChildren(node: ServiceNode) {
        node.children.toList().forEach { removeNodeAndChildren(it) }
        node.getParent()?.children?.remove(node)
        nodes.remove(node.key)
    }

    inner class ServiceNode(val key: Any, private val parent: ServiceNode?) {

        internal val children = ArrayList<ServiceNode>()

        private val services = HashMap<String, Any>()

        fun bindService(name: String, service: Any) {
            services[name] = service
        }

        /**
         * Looks in this node, then up the parents, then in the root services.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> getService(name: String): T =
            (services[name] ?: parent?.findService(name) ?: rootServices[name]
                ?: throw IllegalStateException("No service $name in node $key")) as T

        private fun findService(name: String): Any? = services[name] ?: parent?.findService(name)

        fun hasBoundService(name: String): Boolean = services.containsKey(name)

        fun getParent(): ServiceNode? = parent

        override fun toString() = "ServiceNode($key)"
    }
}
