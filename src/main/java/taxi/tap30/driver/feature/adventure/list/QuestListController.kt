package taxi.tap30.driver.feature.adventure.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentBuilder
import app.navigation.RouterHolder
import app.quest.AdventureClickHandler
import app.quest.QuestListAdapter
import app.quest.QuestListItem
import app.quest.QuestListLoadMoreCallback
import app.quest.QuestListStateHandler
import app.quest.QuestListViewModel
import app.quest.QuestListViewModelFactory
import app.quest.RetryCallback
import app.quest.NavigatorProvider
import base.BaseController
import butterknife.BindView
import butterknife.OnClick
import navigation.Navigator
import resource.Resource
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Adventure
import ui.recycler.LoadMoreListener
import ui.recycler.RecyclerItem
import ui.recycler.addLoadMoreListener

/**
 * The driver's quests: the running ones page by page, then the archived ones, loading the next
 * page near the end of the list. Its view model and navigator come from Koin; it has no Dagger
 * component.
 */
class QuestListController : BaseController<Unit>() {

    override val layoutId = R.layout.controller_quest_list

    override val componentBuilder: ComponentBuilder<Unit, *>? = null

    override fun injectDependencies(component: Unit) = Unit

    private val viewModel: QuestListViewModel by lazy {
        QuestListViewModelFactory(this, null, null, null).invoke() as QuestListViewModel
    }

    private val navigator: Navigator by lazy { NavigatorProvider(getKoin(), null, null, null).invoke() as Navigator }

    @BindView(R.id.questlist_recycler)
    lateinit var recyclerView: RecyclerView

    /** Set while the view exists; QuestListStateHandler renders into it. */
    @JvmField
    var adapter: QuestListAdapter? = null

    @JvmField
    var loadMoreListener: LoadMoreListener? = null

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        adapter = QuestListAdapter(AdventureClickHandler(this) as (Adventure) -> Unit, RetryCallback(this) as () -> Unit)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        loadMoreListener = recyclerView.addLoadMoreListener(loadMoreFunction = QuestListLoadMoreCallback(this) as (LoadMoreListener) -> Unit)
        viewModel.observe(this, QuestListStateHandler(this) as (QuestListViewModel.QuestListViewState) -> Unit)
    }

    override fun dispose() {
        super.dispose()
        adapter = null
        loadMoreListener = null
    }

    fun onAdventureClicked(adventure: Adventure) {
        navigator.adventureNavigator.openQuestDetails(RouterHolder(router), adventure)
    }

    @OnClick(R.id.questlist_back)
    fun onBackBtnClicked() {
        router.popController(this)
    }

    /**
     * The failed page is asked for again.
     */
    fun onRetryClicked() {
        viewModel.getAdventures()
    }

    fun loadNextPage() {
        viewModel.getAdventures()
    }

    fun hasMorePages(resource: Resource<*>): Boolean = !viewModel.isExhausted(resource)

    /**
     * One row per adventure; its status picks the row's view type.
     */
    fun toItems(adventures: List<Adventure>): Collection<RecyclerItem<QuestListItem>> =
        adventures.map { RecyclerItem(QuestListItem.QuestItem(it), it.quest.status.ordinal) }
}
