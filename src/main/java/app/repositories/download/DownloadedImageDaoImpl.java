/*
 * Implements DownloadedImageDao over the h_2 handle passed to the constructor. The constructor
 * builds an insertion adapter and two delete statements from fixed SQL; deleteAll and
 * DownloadScanner's bulk insert use them alongside __db, and observeAll maps each row of a
 * full-table SELECT to a DownloadedImage.
 */
package app.repositories.download;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.quavitec.flickrwallpaper.repositories.download.DownloadedImage;

import h.t.b;
import h.t.h_2;
import h.t.j_2;
import h.t.n;
import h.v.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadedImageDaoImpl extends DownloadedImageDao {
  public final h_2 __db;

  public final b<DownloadedImage> __insertionAdapterOfDownloadedImage;

  public final n __preparedStmtOfDeleteByPathStatement;

  public final n __preparedStmtOfDeleteAllStatement;

  public DownloadedImageDaoImpl(h_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadedImage = new b<DownloadedImage>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE makes a row that conflicts on a unique key replace the stored one
        // instead of failing.
        return "INSERT OR REPLACE INTO `DownloadedImages` (`id`,`filePathUriString`,`dateTaken`,`size`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, DownloadedImage value) {
        // Positions 1 to 4 follow the column list above; a null field goes to the one-argument
        // a(index) and any other value to a(index, value).
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
        if (value.getFilePathUriString() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getFilePathUriString());
        }
        if (value.getDateTaken() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getDateTaken());
        }
        if (value.getSize() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getSize());
        }
      }
    };
    this.__preparedStmtOfDeleteByPathStatement = new n(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM DownloadedImages WHERE filePathUriString = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new n(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM DownloadedImages";
        // No WHERE clause, so every row of DownloadedImages is deleted.
        return _query;
      }
    };
  }

  @Override
  public int deleteAll() {
    // Order is b(), take _stmt from the helper, c(), run, m(); the finally block calls __db.e()
    // and passes _stmt back to a(_stmt) on every exit, including a throw, and _result is returned
    // only after m() completes.
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteAllStatement.a();
    __db.c();
    try {
      final int _result = ((h.v.a.g.f_2) _stmt).a();
      __db.m();
      return _result;
    } finally {
      __db.e();
      __preparedStmtOfDeleteAllStatement.a(_stmt);
    }
  }

  @Override
  public LiveData<List<DownloadedImage>> observeAll() {
    final String _sql = "SELECT * FROM DownloadedImages";
    final j_2 _statement = j_2.a(_sql, 0);
    // The LiveData is given the table name and the Callable; each call of the Callable reads the
    // whole table into a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DownloadedImages"},false,new Callable<List<DownloadedImage>>() {
      @Override
      public List<DownloadedImage> call() throws Exception {
        final Cursor _cursor = h.t.q.b.a(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the column order of
          // SELECT *.
          final int _cursorIndexOfId = g.a.a.a.a.a(_cursor, "id");
          final int _cursorIndexOfFilePathUriString = g.a.a.a.a.a(_cursor, "filePathUriString");
          final int _cursorIndexOfDateTaken = g.a.a.a.a.a(_cursor, "dateTaken");
          final int _cursorIndexOfSize = g.a.a.a.a.a(_cursor, "size");
          final List<DownloadedImage> _result = new ArrayList<DownloadedImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadedImage _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFilePathUriString;
            _tmpFilePathUriString = _cursor.getString(_cursorIndexOfFilePathUriString);
            final String _tmpDateTaken;
            _tmpDateTaken = _cursor.getString(_cursorIndexOfDateTaken);
            final String _tmpSize;
            _tmpSize = _cursor.getString(_cursorIndexOfSize);
            _item = new DownloadedImage(_tmpId,_tmpFilePathUriString,_tmpDateTaken,_tmpSize);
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
