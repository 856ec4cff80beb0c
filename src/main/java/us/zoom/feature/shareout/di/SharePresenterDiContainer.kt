/*
 * Provides the share-out parts: the presenter (gated by the permission repository over the
 * meeting's state), the notification bus, and the use cases. Each is made once.
 */
package us.zoom.feature.shareout.di

import us.zoom.feature.shareout.datasource.SharePresenterPermissionDataSource
import us.zoom.feature.shareout.notifacation.SharePresenterNotification
import us.zoom.feature.shareout.presenter.SharePresenter
import us.zoom.feature.shareout.repository.SharePresenterPermissionRepository
import us.zoom.feature.shareout.usecase.ShareOutSessionUseCase
import us.zoom.feature.shareout.usecase.ShareOutStateUseCase
import us.zoom.feature.shareout.usecase.ShareOutUseCase

/**
 * Only the three use cases come through ShareOutComponent; the presenter, the repository and the
 * notification are reached through this concrete type.
 */
class SharePresenterDiContainer : ShareOutComponent {

    /**
     * Kotlin's default lazy is synchronized, so the first access from any thread builds exactly
     * one repository, together with its own data source and that data source's map of alerts.
     */
    private val permissionRepositoryInstance by lazy { SharePresenterPermissionRepository(SharePresenterPermissionDataSource()) }

    /**
     * The presenter is built on the same repository instance that getPermissionRepository returns,
     * so both see the same checks and alerts.
     */
    private val sharePresenterInstance by lazy { SharePresenter(permissionRepositoryInstance) }

    private val notificationInstance by lazy { SharePresenterNotification() }

    /**
     * The use cases take no arguments and are built independently of the repository and the
     * presenter.
     */
    private val shareOutUseCaseInstance by lazy { ShareOutUseCase() }

    private val shareOutStateUseCaseInstance by lazy { ShareOutStateUseCase() }

    private val shareOutSessionUseCaseInstance by lazy { ShareOutSessionUseCase() }

    fun getSharePresenter(): SharePresenter = sharePresenterInstance

    fun getPermissionRepository(): SharePresenterPermissionRepository = permissionRepositoryInstance

    fun getNotification(): SharePresenterNotification = notificationInstance

    override fun getShareOutUseCase(): ShareOutUseCase = shareOutUseCaseInstance

    override fun getShareOutStateUseCase(): ShareOutStateUseCase = shareOutStateUseCaseInstance

    override fun getShareOutSessionUseCase(): ShareOutSessionUseCase = shareOutSessionUseCaseInstance
}
