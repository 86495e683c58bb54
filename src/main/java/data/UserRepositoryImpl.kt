/*
 * Keeps the signed-in user, the profile and the background-check flag in a private preferences
 * file, with the user and profile stored as Gson JSON. The user is also held in memory, filled by
 * loadUser and saveUser and cleared by logout. userEvents is a BehaviorSubject seeded on first use
 * from whether a stored user exists, then set to true on save and false on logout.
 */
package data

import android.content.Context
import app.data.repository.UserSessionRepository
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import taxi.tap30.driver.core.entity.Profile
import taxi.tap30.driver.core.entity.User

/**
 * [UserSessionRepository] in the device's preferences; userEvents tells whether a user is signed in.
 */
class UserRepositoryImpl(context: Context, versionCode: Int, private val gson: Gson) : UserSessionRepository {

    /**
     * One file holds all three keys, so clearing it in logout wipes all three.
     */
    private val preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE)

    /**
     * In-memory copy of the user; getUser reads preferences only while this is null.
     */
    private var user: User? = null

    /**
     * Lazy: the first use reads the stored user, so a new subscriber immediately gets true or
     * false.
     */
    private val userEvents by lazy { BehaviorSubject.createDefault(loadUser() != null) }

    /**
     * A missing key gives null, and otherwise Gson parses the stored JSON into the given type.
     */
    private fun <T> read(key: String, type: Class<T>): T? = preferences.getString(key, null)?.let { gson.fromJson(it, type) }

    /**
     * Nothing is written until the Completable is subscribed, and apply writes to disk in the
     * background.
     */
    private fun write(key: String, value: Any) = Completable.fromAction {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }

    override fun loadProfile(): Profile? = read(PROFILE, Profile::class.java)

    /**
     * Also refreshes the cache, setting it to null when no user is stored.
     */
    override fun loadUser(): User? = read(USER, User::class.java).also { user = it }

    override fun saveProfile(profile: Profile): Completable = write(PROFILE, profile)

    /**
     * Cache and event change only after the write completes, so an unsubscribed save changes
     * nothing.
     */
    override fun saveUser(user: User): Completable = write(USER, user).doOnComplete {
        this.user = user
        userEvents.onNext(true)
    }

    override fun userEvents(): Observable<Boolean> = userEvents

    /** Forgets the user, the profile and the background-check flag. */
    override fun logout(): Completable = Completable.fromAction {
        preferences.edit().clear().apply()
        user = null
        // If userEvents was never used, its lazy seed reads the just-cleared file, seeding false
        // before this false is emitted.
        userEvents.onNext(false)
    }

    override fun getUser(): User? = user ?: loadUser()

    override fun noticeBackgroundCheckInformed(isInformed: Boolean): Completable = Completable.fromAction {
        preferences.edit().putBoolean(BACKGROUND_CHECK_INFORMED, isInformed).apply()
    }

    /**
     * Reads false when the flag was never written.
     */
    override fun isBackgroundCheckInformed(): Single<Boolean> =
        Single.fromCallable { preferences.getBoolean(BACKGROUND_CHECK_INFORMED, false) }

    private companion object {
        const val USER = "user"
        const val PROFILE = "profile"
        const val BACKGROUND_CHECK_INFORMED = "background_check_informed"
    }
}
