/*
 * Stores and reads photo records in a single Photos table through the db object. insertAll passes
 * a list to insertAdapter, whose binder writes each Photo's 54 values into an INSERT OR REPLACE
 * statement by position, turning the URL, link and user objects into strings with converters.
 * observeAll reads every row back and rebuilds each Photo, parsing those three columns with the
 * matching converters methods. deleteAll runs an unconditional DELETE. Both write paths wrap their
 * work in the same sequence: db.b(), db.c(), then db.m() only on success, with db.e() in a finally
 * block.
 */
package app.photos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.quavitec.flickrwallpaper.repositories.photos.Links;
import com.quavitec.flickrwallpaper.repositories.photos.Photo;
import com.quavitec.flickrwallpaper.repositories.photos.URLs;
import com.quavitec.flickrwallpaper.repositories.photos.User;

import h.t.h_2;
import h.t.j_2;
import h.t.n;
import h.v.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PhotoDaoImpl extends PhotoDao {
  /**
   * The same db object drives the insert path, the delete path and the observed query.
   */
  public final h_2 db;

  /**
   * Holds the INSERT text in c() and the per-row binder in a(). The column order in that text and
   * the bind positions 1 to 54 in the binder must be changed together whenever the Photos columns
   * change.
   */
  public final h.t.b<Photo> insertAdapter;

  /**
   * Shared by the write binder and the read callable. The strings urlsToJson, linksToJson and
   * userToJson produce are the ones parseUrls, parseLinks and parseUser must accept back, so the
   * two directions have to stay in step.
   */
  public final PhotoJsonMapper converters = new PhotoJsonMapper();

  /**
   * Wraps the DELETE text. deleteAll takes a statement from it with a() and hands that statement
   * back with a(_stmt).
   */
  public final n deleteAllStatement;

  /**
   * Both anonymous subclasses receive the same db passed here. converters is already set by its
   * field initializer when this body runs, so the binder can use it.
   */
  public PhotoDaoImpl(final h_2 db) {
    this.db = db;
    this.insertAdapter = new h.t.b<Photo>(db) {
      @Override
      public String c() {
        // The 54 column names and 54 placeholders line up one to one, so placeholder n takes the
        // value bound at position n in the binder. Because of OR REPLACE, a row that clashes on a
        // unique key replaces the existing row instead of failing the insert.
        return "INSERT OR REPLACE INTO `Photos` (`id`,`owner`,`secret`,`server`,`farm`,`title`,`isPublic`,`isFriend`,`isFamily`,`dateUpload`,`dateTaken`,`dateTakenGranularity`,`dateTakenUnknown`,`ownerName`,`views`,`urlSq`,`heightSq`,`widthSq`,`urlT`,`heightT`,`widthT`,`urlS`,`heightS`,`widthS`,`urlQ`,`heightQ`,`widthQ`,`urlM`,`heightM`,`widthM`,`urlN`,`heightN`,`widthN`,`urlZ`,`heightZ`,`widthZ`,`urlC`,`heightC`,`widthC`,`urlL`,`heightL`,`widthL`,`urlO`,`heightO`,`widthO`,`width`,`height`,`color`,`description`,`alt_description`,`urlsUS`,`links`,`likes`,`user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one Photo. Each getter is read once: when it returns null, the one-argument
      // stmt.a(pos) is used, and otherwise the two-argument form with the value, so a null is
      // never passed to the value overloads.
      @Override
      public void a(f_2 stmt, Photo value) {
        // Position 1 is id, the first column in the SQL text. Each later block advances the
        // position by one, ending at 54 for user.
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
        if (value.getOwner() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getOwner());
        }
        if (value.getSecret() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getSecret());
        }
        if (value.getServer() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getServer());
        }
        if (value.getFarm() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getFarm());
        }
        if (value.getTitle() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getTitle());
        }
        // isPublic, isFriend and isFamily take positions 7 to 9. observeAll reads them back as
        // Integer through getInt.
        if (value.isPublic() == null) {
          stmt.a(7);
        } else {
          stmt.a(7, value.isPublic());
        }
        if (value.isFriend() == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.isFriend());
        }
        if (value.isFamily() == null) {
          stmt.a(9);
        } else {
          stmt.a(9, value.isFamily());
        }
        if (value.getDateUpload() == null) {
          stmt.a(10);
        } else {
          stmt.a(10, value.getDateUpload());
        }
        if (value.getDateTaken() == null) {
          stmt.a(11);
        } else {
          stmt.a(11, value.getDateTaken());
        }
        if (value.getDateTakenGranularity() == null) {
          stmt.a(12);
        } else {
          stmt.a(12, value.getDateTakenGranularity());
        }
        if (value.getDateTakenUnknown() == null) {
          stmt.a(13);
        } else {
          stmt.a(13, value.getDateTakenUnknown());
        }
        if (value.getOwnerName() == null) {
          stmt.a(14);
        } else {
          stmt.a(14, value.getOwnerName());
        }
        if (value.getViews() == null) {
          stmt.a(15);
        } else {
          stmt.a(15, value.getViews());
        }
        // Each size variant takes three consecutive positions in the order url, height, width: Sq
        // uses 16 to 18, T uses 19 to 21, and so on through O at 43 to 45.
        if (value.getUrlSq() == null) {
          stmt.a(16);
        } else {
          stmt.a(16, value.getUrlSq());
        }
        if (value.getHeightSq() == null) {
          stmt.a(17);
        } else {
          stmt.a(17, value.getHeightSq());
        }
        if (value.getWidthSq() == null) {
          stmt.a(18);
        } else {
          stmt.a(18, value.getWidthSq());
        }
        if (value.getUrlT() == null) {
          stmt.a(19);
        } else {
          stmt.a(19, value.getUrlT());
        }
        if (value.getHeightT() == null) {
          stmt.a(20);
        } else {
          stmt.a(20, value.getHeightT());
        }
        if (value.getWidthT() == null) {
          stmt.a(21);
        } else {
          stmt.a(21, value.getWidthT());
        }
        if (value.getUrlS() == null) {
          stmt.a(22);
        } else {
          stmt.a(22, value.getUrlS());
        }
        if (value.getHeightS() == null) {
          stmt.a(23);
        } else {
          stmt.a(23, value.getHeightS());
        }
        if (value.getWidthS() == null) {
          stmt.a(24);
        } else {
          stmt.a(24, value.getWidthS());
        }
        if (value.getUrlQ() == null) {
          stmt.a(25);
        } else {
          stmt.a(25, value.getUrlQ());
        }
        if (value.getHeightQ() == null) {
          stmt.a(26);
        } else {
          stmt.a(26, value.getHeightQ());
        }
        if (value.getWidthQ() == null) {
          stmt.a(27);
        } else {
          stmt.a(27, value.getWidthQ());
        }
        if (value.getUrlM() == null) {
          stmt.a(28);
        } else {
          stmt.a(28, value.getUrlM());
        }
        if (value.getHeightM() == null) {
          stmt.a(29);
        } else {
          stmt.a(29, value.getHeightM());
        }
        if (value.getWidthM() == null) {
          stmt.a(30);
        } else {
          stmt.a(30, value.getWidthM());
        }
        if (value.getUrlN() == null) {
          stmt.a(31);
        } else {
          stmt.a(31, value.getUrlN());
        }
        if (value.getHeightN() == null) {
          stmt.a(32);
        } else {
          stmt.a(32, value.getHeightN());
        }
        if (value.getWidthN() == null) {
          stmt.a(33);
        } else {
          stmt.a(33, value.getWidthN());
        }
        if (value.getUrlZ() == null) {
          stmt.a(34);
        } else {
          stmt.a(34, value.getUrlZ());
        }
        if (value.getHeightZ() == null) {
          stmt.a(35);
        } else {
          stmt.a(35, value.getHeightZ());
        }
        if (value.getWidthZ() == null) {
          stmt.a(36);
        } else {
          stmt.a(36, value.getWidthZ());
        }
        if (value.getUrlC() == null) {
          stmt.a(37);
        } else {
          stmt.a(37, value.getUrlC());
        }
        if (value.getHeightC() == null) {
          stmt.a(38);
        } else {
          stmt.a(38, value.getHeightC());
        }
        if (value.getWidthC() == null) {
          stmt.a(39);
        } else {
          stmt.a(39, value.getWidthC());
        }
        if (value.getUrlL() == null) {
          stmt.a(40);
        } else {
          stmt.a(40, value.getUrlL());
        }
        if (value.getHeightL() == null) {
          stmt.a(41);
        } else {
          stmt.a(41, value.getHeightL());
        }
        if (value.getWidthL() == null) {
          stmt.a(42);
        } else {
          stmt.a(42, value.getWidthL());
        }
        if (value.getUrlO() == null) {
          stmt.a(43);
        } else {
          stmt.a(43, value.getUrlO());
        }
        if (value.getHeightO() == null) {
          stmt.a(44);
        } else {
          stmt.a(44, value.getHeightO());
        }
        if (value.getWidthO() == null) {
          stmt.a(45);
        } else {
          stmt.a(45, value.getWidthO());
        }
        if (value.getWidth() == null) {
          stmt.a(46);
        } else {
          stmt.a(46, value.getWidth());
        }
        if (value.getHeight() == null) {
          stmt.a(47);
        } else {
          stmt.a(47, value.getHeight());
        }
        if (value.getColor() == null) {
          stmt.a(48);
        } else {
          stmt.a(48, value.getColor());
        }
        if (value.getDescription() == null) {
          stmt.a(49);
        } else {
          stmt.a(49, value.getDescription());
        }
        if (value.getAlt_description() == null) {
          stmt.a(50);
        } else {
          stmt.a(50, value.getAlt_description());
        }
        final String _tmp;
        // The urls object is not bound directly. converters.urlsToJson turns it into a String for
        // the urlsUS column, and a null result binds position 51 through the null form.
        _tmp = PhotoDaoImpl.this.converters.urlsToJson(value.getUrls());
        if (_tmp == null) {
          stmt.a(51);
        } else {
          stmt.a(51, _tmp);
        }
        final String _tmp_1;
        // links goes through the same steps into position 52 using linksToJson. parseLinks on the
        // read side must accept whatever this produces.
        _tmp_1 = PhotoDaoImpl.this.converters.linksToJson(value.getLinks());
        if (_tmp_1 == null) {
          stmt.a(52);
        } else {
          stmt.a(52, _tmp_1);
        }
        if (value.getLikes() == null) {
          stmt.a(53);
        } else {
          stmt.a(53, value.getLikes());
        }
        final String _tmp_2;
        // user is the last column, at position 54. Its string comes from userToJson and is read
        // back with parseUser.
        _tmp_2 = PhotoDaoImpl.this.converters.userToJson(value.getUser());
        if (_tmp_2 == null) {
          stmt.a(54);
        } else {
          stmt.a(54, _tmp_2);
        }
      }
    };
    this.deleteAllStatement = new n(db) {
      @Override
      public String c() {
        // There is no WHERE clause, so every row in Photos is removed.
        final String _query = "DELETE FROM Photos";
        return _query;
      }
    };
  }

  /**
   * The insert runs between db.c() and the finally block's db.e(). db.m() is reached only when
   * insertAdapter.a returns normally, so an exception from any row skips m() while e() still runs.
   */
  @Override
  public void insertAll(final List<Photo> photos) {
    db.b();
    db.c();
    try {
      // The whole list goes through one call, so all rows share the single c()/m()/e() bracket
      // rather than getting one bracket per row.
      insertAdapter.a(photos);
      db.m();
    } finally {
      db.e();
    }
  }

  /**
   * The count returned is the number of rows the statement built from deleteAllStatement
   * deleted.
   */
  @Override
  public int deleteAll() {
    db.b();
    // _stmt is taken before db.c() and handed back in the finally block after db.e(), so it is
    // returned even when execution throws.
    final f_2 _stmt = deleteAllStatement.a();
    db.c();
    try {
      final int _result = _stmt.a();
      // db.m() follows the execution, so a throw from _stmt.a() skips m() but not e().
      db.m();
      return _result;
    } finally {
      db.e();
      deleteAllStatement.a(_stmt);
    }
  }

  /**
   * Reads every row with SELECT * and no ORDER BY, so the list comes back in whatever order the
   * database yields. The single _statement built here is reused for each run of call().
   */
  @Override
  public LiveData<List<Photo>> observeAll() {
    final String _sql = "SELECT * FROM Photos";
    final j_2 _statement = j_2.a(_sql, 0);
    // The tracker gets the table name Photos and the Callable. Each invocation of call() reruns
    // the whole read and returns a new list.
    return db.getInvalidationTracker().createLiveData(new String[]{"Photos"}, false, new Callable<List<Photo>>() {
      @Override
      public List<Photo> call() {
        // The cursor is closed in the finally block, so it is released even if a converter or the
        // Photo constructor throws.
        final Cursor _cursor = h.t.q.b.a(PhotoDaoImpl.this.db, _statement, false, null);
        try {
          // These positions are computed once from the column names, before the loop, and reused
          // for every row. A renamed column must be changed here as well as in the insert SQL.
          final int _cursorIndexOfId = g.a.a.a.a.a(_cursor, "id");
          final int _cursorIndexOfOwner = g.a.a.a.a.a(_cursor, "owner");
          final int _cursorIndexOfSecret = g.a.a.a.a.a(_cursor, "secret");
          final int _cursorIndexOfServer = g.a.a.a.a.a(_cursor, "server");
          final int _cursorIndexOfFarm = g.a.a.a.a.a(_cursor, "farm");
          final int _cursorIndexOfTitle = g.a.a.a.a.a(_cursor, "title");
          final int _cursorIndexOfIsPublic = g.a.a.a.a.a(_cursor, "isPublic");
          final int _cursorIndexOfIsFriend = g.a.a.a.a.a(_cursor, "isFriend");
          final int _cursorIndexOfIsFamily = g.a.a.a.a.a(_cursor, "isFamily");
          final int _cursorIndexOfDateUpload = g.a.a.a.a.a(_cursor, "dateUpload");
          final int _cursorIndexOfDateTaken = g.a.a.a.a.a(_cursor, "dateTaken");
          final int _cursorIndexOfDateTakenGranularity = g.a.a.a.a.a(_cursor, "dateTakenGranularity");
          final int _cursorIndexOfDateTakenUnknown = g.a.a.a.a.a(_cursor, "dateTakenUnknown");
          final int _cursorIndexOfOwnerName = g.a.a.a.a.a(_cursor, "ownerName");
          final int _cursorIndexOfViews = g.a.a.a.a.a(_cursor, "views");
          final int _cursorIndexOfUrlSq = g.a.a.a.a.a(_cursor, "urlSq");
          final int _cursorIndexOfHeightSq = g.a.a.a.a.a(_cursor, "heightSq");
          final int _cursorIndexOfWidthSq = g.a.a.a.a.a(_cursor, "widthSq");
          final int _cursorIndexOfUrlT = g.a.a.a.a.a(_cursor, "urlT");
          final int _cursorIndexOfHeightT = g.a.a.a.a.a(_cursor, "heightT");
          final int _cursorIndexOfWidthT = g.a.a.a.a.a(_cursor, "widthT");
          final int _cursorIndexOfUrlS = g.a.a.a.a.a(_cursor, "urlS");
          final int _cursorIndexOfHeightS = g.a.a.a.a.a(_cursor, "heightS");
          final int _cursorIndexOfWidthS = g.a.a.a.a.a(_cursor, "widthS");
          final int _cursorIndexOfUrlQ = g.a.a.a.a.a(_cursor, "urlQ");
          final int _cursorIndexOfHeightQ = g.a.a.a.a.a(_cursor, "heightQ");
          final int _cursorIndexOfWidthQ = g.a.a.a.a.a(_cursor, "widthQ");
          final int _cursorIndexOfUrlM = g.a.a.a.a.a(_cursor, "urlM");
          final int _cursorIndexOfHeightM = g.a.a.a.a.a(_cursor, "heightM");
          final int _cursorIndexOfWidthM = g.a.a.a.a.a(_cursor, "widthM");
          final int _cursorIndexOfUrlN = g.a.a.a.a.a(_cursor, "urlN");
          final int _cursorIndexOfHeightN = g.a.a.a.a.a(_cursor, "heightN");
          final int _cursorIndexOfWidthN = g.a.a.a.a.a(_cursor, "widthN");
          final int _cursorIndexOfUrlZ = g.a.a.a.a.a(_cursor, "urlZ");
          final int _cursorIndexOfHeightZ = g.a.a.a.a.a(_cursor, "heightZ");
          final int _cursorIndexOfWidthZ = g.a.a.a.a.a(_cursor, "widthZ");
          final int _cursorIndexOfUrlC = g.a.a.a.a.a(_cursor, "urlC");
          final int _cursorIndexOfHeightC = g.a.a.a.a.a(_cursor, "heightC");
          final int _cursorIndexOfWidthC = g.a.a.a.a.a(_cursor, "widthC");
          final int _cursorIndexOfUrlL = g.a.a.a.a.a(_cursor, "urlL");
          final int _cursorIndexOfHeightL = g.a.a.a.a.a(_cursor, "heightL");
          final int _cursorIndexOfWidthL = g.a.a.a.a.a(_cursor, "widthL");
          final int _cursorIndexOfUrlO = g.a.a.a.a.a(_cursor, "urlO");
          final int _cursorIndexOfHeightO = g.a.a.a.a.a(_cursor, "heightO");
          final int _cursorIndexOfWidthO = g.a.a.a.a.a(_cursor, "widthO");
          final int _cursorIndexOfWidth = g.a.a.a.a.a(_cursor, "width");
          final int _cursorIndexOfHeight = g.a.a.a.a.a(_cursor, "height");
          final int _cursorIndexOfColor = g.a.a.a.a.a(_cursor, "color");
          final int _cursorIndexOfDescription = g.a.a.a.a.a(_cursor, "description");
          final int _cursorIndexOfAltDescription = g.a.a.a.a.a(_cursor, "alt_description");
          final int _cursorIndexOfUrlsUS = g.a.a.a.a.a(_cursor, "urlsUS");
          final int _cursorIndexOfLinks = g.a.a.a.a.a(_cursor, "links");
          final int _cursorIndexOfLikes = g.a.a.a.a.a(_cursor, "likes");
          final int _cursorIndexOfUser = g.a.a.a.a.a(_cursor, "user");
          // The list is presized to the row count. An empty table skips the loop and yields an
          // empty list, never null.
          final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Photo _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpOwner;
            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            final String _tmpSecret;
            _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
            final String _tmpServer;
            _tmpServer = _cursor.getString(_cursorIndexOfServer);
            final Integer _tmpFarm;
            // Nullable integer columns are checked with isNull first, so SQL NULL becomes a null
            // Integer instead of whatever getInt would give for it.
            if (_cursor.isNull(_cursorIndexOfFarm)) {
              _tmpFarm = null;
            } else {
              _tmpFarm = _cursor.getInt(_cursorIndexOfFarm);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Integer _tmpIsPublic;
            if (_cursor.isNull(_cursorIndexOfIsPublic)) {
              _tmpIsPublic = null;
            } else {
              _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
            }
            final Integer _tmpIsFriend;
            if (_cursor.isNull(_cursorIndexOfIsFriend)) {
              _tmpIsFriend = null;
            } else {
              _tmpIsFriend = _cursor.getInt(_cursorIndexOfIsFriend);
            }
            final Integer _tmpIsFamily;
            if (_cursor.isNull(_cursorIndexOfIsFamily)) {
              _tmpIsFamily = null;
            } else {
              _tmpIsFamily = _cursor.getInt(_cursorIndexOfIsFamily);
            }
            final String _tmpDateUpload;
            _tmpDateUpload = _cursor.getString(_cursorIndexOfDateUpload);
            final String _tmpDateTaken;
            _tmpDateTaken = _cursor.getString(_cursorIndexOfDateTaken);
            final String _tmpDateTakenGranularity;
            _tmpDateTakenGranularity = _cursor.getString(_cursorIndexOfDateTakenGranularity);
            final String _tmpDateTakenUnknown;
            _tmpDateTakenUnknown = _cursor.getString(_cursorIndexOfDateTakenUnknown);
            final String _tmpOwnerName;
            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            final String _tmpViews;
            _tmpViews = _cursor.getString(_cursorIndexOfViews);
            final String _tmpUrlSq;
            _tmpUrlSq = _cursor.getString(_cursorIndexOfUrlSq);
            final Integer _tmpHeightSq;
            if (_cursor.isNull(_cursorIndexOfHeightSq)) {
              _tmpHeightSq = null;
            } else {
              _tmpHeightSq = _cursor.getInt(_cursorIndexOfHeightSq);
            }
            final Integer _tmpWidthSq;
            if (_cursor.isNull(_cursorIndexOfWidthSq)) {
              _tmpWidthSq = null;
            } else {
              _tmpWidthSq = _cursor.getInt(_cursorIndexOfWidthSq);
            }
            // From urlT through alt_description, every column is read with getString and no isNull
            // check. The Sq height and width above are read as Integer instead.
            final String _tmpUrlT;
            _tmpUrlT = _cursor.getString(_cursorIndexOfUrlT);
            final String _tmpHeightT;
            _tmpHeightT = _cursor.getString(_cursorIndexOfHeightT);
            final String _tmpWidthT;
            _tmpWidthT = _cursor.getString(_cursorIndexOfWidthT);
            final String _tmpUrlS;
            _tmpUrlS = _cursor.getString(_cursorIndexOfUrlS);
            final String _tmpHeightS;
            _tmpHeightS = _cursor.getString(_cursorIndexOfHeightS);
            final String _tmpWidthS;
            _tmpWidthS = _cursor.getString(_cursorIndexOfWidthS);
            final String _tmpUrlQ;
            _tmpUrlQ = _cursor.getString(_cursorIndexOfUrlQ);
            final String _tmpHeightQ;
            _tmpHeightQ = _cursor.getString(_cursorIndexOfHeightQ);
            final String _tmpWidthQ;
            _tmpWidthQ = _cursor.getString(_cursorIndexOfWidthQ);
            final String _tmpUrlM;
            _tmpUrlM = _cursor.getString(_cursorIndexOfUrlM);
            final String _tmpHeightM;
            _tmpHeightM = _cursor.getString(_cursorIndexOfHeightM);
            final String _tmpWidthM;
            _tmpWidthM = _cursor.getString(_cursorIndexOfWidthM);
            final String _tmpUrlN;
            _tmpUrlN = _cursor.getString(_cursorIndexOfUrlN);
            final String _tmpHeightN;
            _tmpHeightN = _cursor.getString(_cursorIndexOfHeightN);
            final String _tmpWidthN;
            _tmpWidthN = _cursor.getString(_cursorIndexOfWidthN);
            final String _tmpUrlZ;
            _tmpUrlZ = _cursor.getString(_cursorIndexOfUrlZ);
            final String _tmpHeightZ;
            _tmpHeightZ = _cursor.getString(_cursorIndexOfHeightZ);
            final String _tmpWidthZ;
            _tmpWidthZ = _cursor.getString(_cursorIndexOfWidthZ);
            final String _tmpUrlC;
            _tmpUrlC = _cursor.getString(_cursorIndexOfUrlC);
            final String _tmpHeightC;
            _tmpHeightC = _cursor.getString(_cursorIndexOfHeightC);
            final String _tmpWidthC;
            _tmpWidthC = _cursor.getString(_cursorIndexOfWidthC);
            final String _tmpUrlL;
            _tmpUrlL = _cursor.getString(_cursorIndexOfUrlL);
            final String _tmpHeightL;
            _tmpHeightL = _cursor.getString(_cursorIndexOfHeightL);
            final String _tmpWidthL;
            _tmpWidthL = _cursor.getString(_cursorIndexOfWidthL);
            final String _tmpUrlO;
            _tmpUrlO = _cursor.getString(_cursorIndexOfUrlO);
            final String _tmpHeightO;
            _tmpHeightO = _cursor.getString(_cursorIndexOfHeightO);
            final String _tmpWidthO;
            _tmpWidthO = _cursor.getString(_cursorIndexOfWidthO);
            final String _tmpWidth;
            _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
            final String _tmpHeight;
            _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAlt_description;
            _tmpAlt_description = _cursor.getString(_cursorIndexOfAltDescription);
            final URLs _tmpUrls;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfUrlsUS);
            // urlsUS, links and user hold strings the converters wrote. Each is parsed back into
            // its object here, and a null or unexpected string is handled however the parse
            // methods handle it.
            _tmpUrls = converters.parseUrls(_tmp);
            final Links _tmpLinks;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLinks);
            _tmpLinks = converters.parseLinks(_tmp_1);
            final Integer _tmpLikes;
            if (_cursor.isNull(_cursorIndexOfLikes)) {
              _tmpLikes = null;
            } else {
              _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
            }
            final User _tmpUser;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfUser);
            _tmpUser = converters.parseUser(_tmp_2);
            // The arguments follow the same 54-column order as the insert SQL. Since the
            // constructor takes them by position, swapping two values of the same type would
            // compile and fill the wrong fields.
            _item = new Photo(_tmpId,_tmpOwner,_tmpSecret,_tmpServer,_tmpFarm,_tmpTitle,_tmpIsPublic,_tmpIsFriend,_tmpIsFamily,_tmpDateUpload,_tmpDateTaken,_tmpDateTakenGranularity,_tmpDateTakenUnknown,_tmpOwnerName,_tmpViews,_tmpUrlSq,_tmpHeightSq,_tmpWidthSq,_tmpUrlT,_tmpHeightT,_tmpWidthT,_tmpUrlS,_tmpHeightS,_tmpWidthS,_tmpUrlQ,_tmpHeightQ,_tmpWidthQ,_tmpUrlM,_tmpHeightM,_tmpWidthM,_tmpUrlN,_tmpHeightN,_tmpWidthN,_tmpUrlZ,_tmpHeightZ,_tmpWidthZ,_tmpUrlC,_tmpHeightC,_tmpWidthC,_tmpUrlL,_tmpHeightL,_tmpWidthL,_tmpUrlO,_tmpHeightO,_tmpWidthO,_tmpWidth,_tmpHeight,_tmpColor,_tmpDescription,_tmpAlt_description,_tmpUrls,_tmpLinks,_tmpLikes,_tmpUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Java calls finalize when the Callable is garbage-collected. That is the only point in this
      // file where _statement.b() is invoked.
      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }
}
