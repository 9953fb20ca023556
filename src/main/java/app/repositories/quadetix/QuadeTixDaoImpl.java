/*
 * Reads and writes the QuadeTixImages table through the h_2 handle given to the constructor.
 * getAll reads every row at once on the calling thread, observeAll wraps the same SELECT in a
 * LiveData, and both build QuadeTixImage objects from the id and filePath columns. The constructor
 * also prepares the insert and delete statements.
 */
package app.repositories.quadetix;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.quavitec.flickrwallpaper.repositories.quadetix.QuadeTixImage;

import h.t.b;
import h.t.h_2;
import h.t.j_2;
import h.t.n;
import h.v.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuadeTixDaoImpl extends QuadeTixImageDao {
  public final h_2 __db;

  public final b<QuadeTixImage> __insertionAdapterOfQuadeTixImage;

  public final n __preparedStmtOfDeleteByPathStatement;

  public final n __preparedStmtOfDeleteAllStatement;

  public QuadeTixDaoImpl(h_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuadeTixImage = new b<QuadeTixImage>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) stores NULL for an id of 0 and the id itself otherwise, e.g. id 0 becomes
        // NULL and id 7 stays 7; a conflicting row is replaced instead of failing.
        return "INSERT OR REPLACE INTO `QuadeTixImages` (`id`,`filePath`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void a(f_2 stmt, QuadeTixImage value) {
        // The id is bound with no null check, unlike filePath below, which uses the one-argument
        // a(2) when null.
        stmt.a(1, value.getId());
        if (value.getFilePath() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getFilePath());
        }
      }
    };
    this.__preparedStmtOfDeleteByPathStatement = new n(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM QuadeTixImages WHERE filePath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new n(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM QuadeTixImages";
        return _query;
      }
    };
  }

  @Override
  public List<QuadeTixImage> getAll() {
    final String _sql = "SELECT * FROM QuadeTixImages";
    final j_2 _statement = j_2.a(_sql, 0);
    // __db.b() runs before the query, as in DownloadedImageDaoImpl.deleteAll.
    __db.b();
    final Cursor _cursor = h.t.q.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = g.a.a.a.a.a(_cursor, "id");
      final int _cursorIndexOfFilePath = g.a.a.a.a.a(_cursor, "filePath");
      final List<QuadeTixImage> _result = new ArrayList<QuadeTixImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuadeTixImage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item = new QuadeTixImage(_tmpId,_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and _statement are handled in finally right after the single read, whereas
      // observeAll keeps _statement for later calls and leaves its b() to finalize.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public LiveData<List<QuadeTixImage>> observeAll() {
    final String _sql = "SELECT * FROM QuadeTixImages";
    final j_2 _statement = j_2.a(_sql, 0);
    // Each call of the Callable re-reads the full table; unlike getAll it does not call __db.b()
    // first.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuadeTixImages"},false,new Callable<List<QuadeTixImage>>() {
      @Override
      public List<QuadeTixImage> call() throws Exception {
        final Cursor _cursor = h.t.q.b.a(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of SELECT * columns does not matter.
          final int _cursorIndexOfId = g.a.a.a.a.a(_cursor, "id");
          final int _cursorIndexOfFilePath = g.a.a.a.a.a(_cursor, "filePath");
          final List<QuadeTixImage> _result = new ArrayList<QuadeTixImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuadeTixImage _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            _item = new QuadeTixImage(_tmpId,_tmpFilePath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }
}
