package app.setting

import taxi.tap30.driver.core.entity.CarCategory

/** Shows each changed car category the collector passes on. */
class CarCategoryConsumer(private val collector: CarCategoryUpdatesCollector) : (CarCategory) -> Unit {
    override fun invoke(carCategory: CarCategory) = collector.presenter.showCarCategory(carCategory)
}
