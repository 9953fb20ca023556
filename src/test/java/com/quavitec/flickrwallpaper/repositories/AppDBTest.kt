package com.quavitec.flickrwallpaper.repositories

import org.robolectric.RuntimeEnvironment
import app.repositories.download.DownloadedImageDaoImpl
import app.repositories.quadetix.QuadeTixDaoImpl
import com.quavitec.flickrwallpaper.repositories.download.DownloadedImage
import com.quavitec.flickrwallpaper.repositories.favorite.FavoritePhoto
import com.quavitec.flickrwallpaper.repositories.photos.Links
import com.quavitec.flickrwallpaper.repositories.photos.Photo
import com.quavitec.flickrwallpaper.repositories.photos.URLs
import com.quavitec.flickrwallpaper.repositories.photos.User
import com.quavitec.flickrwallpaper.repositories.quadetix.QuadeTixImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.await
import testsupport.offMain

@RunWith(RobolectricTestRunner::class)
class AppDBTest {
    private val db = AppDB.companion.getInstance(RuntimeEnvironment.getApplication())

    private val photo = Photo(
        id = "p1", title = "Lake", farm = 5, isPublic = 1, likes = 7, width = "4000",
        urls = URLs(regular = "http://img/p1.jpg"), links = Links(download_location = "http://dl/p1"),
        user = User(username = "ann", name = "Ann")
    )

    @After
    fun closeDatabase() {
        db.close()
        AppDB.INSTANCE = null
    }

    @Test
    fun photosCacheStoresJsonColumnsAndClears() {
        assertSame(db, AppDB.companion.getInstance(RuntimeEnvironment.getApplication()))
        offMain { db.recordDao.insertAll(listOf(photo, photo.copy(id = "p2", urls = null))) }

        val stored = db.recordDao.observeAll().await { it.size == 2 }.sortedBy { it.id }
        assertEquals(photo, stored[0])
        assertEquals(null, stored[1].urls)

        assertEquals(2, offMain { db.recordDao.count() })
        db.recordDao.observeAll().await { it.isEmpty() }
    }

    @Test
    fun favouritesInsertCountAndDelete() {
        val dao = db.favoritePhotoDao
        offMain {
            dao.insert(FavoritePhoto.fromPhoto(photo))
            dao.insert(FavoritePhoto.fromPhoto(photo.copy(id = "p2")))
        }
        assertEquals(1, dao.observeCountById("p1").await())
        assertEquals(listOf("p1", "p2"), offMain { dao.all.map { it.id }.sorted() })
        assertEquals("ann", offMain { dao.all.first().user?.username })

        offMain { dao.delete("p1") }
        assertEquals(0, offMain { dao.countById("p1") })
        offMain { dao.deleteAll() }
        assertEquals(0, offMain { dao.countById("p2") })
    }

    @Test
    fun downloadedAndDynamicWallImages() {
        val downloads = db.photoDao as DownloadedImageDaoImpl
        offMain {
            downloads.__insertionAdapterOfDownloadedImage.a(
                listOf(DownloadedImage("1", "file:///d/1.jpg"), DownloadedImage("2", "file:///d/2.jpg", "2020", "10"))
            )
        }
        assertEquals("2020", downloads.observeAll().await { it.size == 2 }.first { it.id == "2" }.dateTaken)
        assertEquals(2, offMain { downloads.deleteAll() })

        val wall = db.quadeTixImageDao as QuadeTixDaoImpl
        offMain {
            wall.__insertionAdapterOfQuadeTixImage.a(QuadeTixImage(0, "/w/a.jpg"))
            wall.__insertionAdapterOfQuadeTixImage.a(QuadeTixImage(0, "/w/b.jpg"))
        }
        val images = offMain { wall.all }
        assertEquals(listOf("/w/a.jpg", "/w/b.jpg"), images.map { it.filePath })
        assertEquals(listOf(1, 2), images.map { it.id })
        assertEquals(2, wall.observeAll().await().size)
    }
}
