/*
 * Content provider that holds no data. Every operation checks only that the uri is non-null and
 * then reports nothing: queries, inserts and type lookups return null, and deletes and updates
 * return 0 affected rows. onCreate returns true, so the provider counts as loaded.
 */
package service.syncadapter;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class StubProvider extends ContentProvider {

   @Override
   public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
      if (uri == null) {
         Intrinsics.checkParameterIsNotNull(uri, "uri");
         throw null;
      }
      // Returning 0 tells callers that no rows were removed, whatever the selection.
      return 0;
   }

   @Override
   public String getType(final Uri uri) {
      if (uri == null) {
         Intrinsics.checkParameterIsNotNull(uri, "uri");
         throw null;
      }
      return null;
   }

   @Override
   public Uri insert(final Uri uri, final ContentValues values) {
      if (uri == null) {
         Intrinsics.checkParameterIsNotNull(uri, "uri");
         throw null;
      }
      return null;
   }

   @Override
   public boolean onCreate() {
      return true;
   }

   @Override
   public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
         final String sortOrder) {
      if (uri == null) {
         Intrinsics.checkParameterIsNotNull(uri, "uri");
         throw null;
      }
      // A null cursor means callers must handle null instead of an empty result.
      return null;
   }

   @Override
   public int update(final Uri uri, final ContentValues values, final String selection,
         final String[] selectionArgs) {
      if (uri == null) {
         Intrinsics.checkParameterIsNotNull(uri, "uri");
         throw null;
      }
      return 0;
   }
}
