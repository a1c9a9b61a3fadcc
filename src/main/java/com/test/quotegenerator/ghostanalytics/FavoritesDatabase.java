/*
 * SQLite store of two independent tables, one of shared texts and one of shared picture URLs,
 * where each row is keyed by an integer id that is assigned automatically. Adds first look the
 * value up and insert only when it is absent. Reads return every row in descending id order, so
 * the latest insert comes first. An upgrade drops both tables and recreates them, which discards
 * every stored favorite.
 */
package com.test.quotegenerator.ghostanalytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.test.quotegenerator.model.texts.Quote;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts and pictures the user has shared, newest first. Each text id and picture is kept once.
 */
public class FavoritesDatabase extends SQLiteOpenHelper {
	private static final String TABLE_TEXTS_NAME = "table_favorite_texts";
	private static final String TABLE_IMAGES_NAME = "table_favorite_images";
	private static final String DATABASE_NAME = "FavoritesDatabase";
	/**
	 * Raising this runs onUpgrade, which empties both tables.
	 */
	private static final int DATABASE_VERSION = 1;

	public interface TABLE_TEXTS {
		/**
		 * An INTEGER PRIMARY KEY aliases the SQLite rowid, so a new row normally gets one more
		 * than the largest current id, and ordering by id follows insertion order.
		 */
		String ID = "_id";
		String TEXT_ID = "TextId";
		String PROTOTYPE_ID = "PrototypeId";
		String CONTENT = "Content";
	}

	public interface TABLE_IMAGES {
		String ID = "_id";
		String IMAGE_URL = "ImageUrl";
	}

	public FavoritesDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_TEXTS_NAME + "(" +
				TABLE_TEXTS.ID + " INTEGER PRIMARY KEY," +
				TABLE_TEXTS.TEXT_ID + " TEXT," +
				TABLE_TEXTS.PROTOTYPE_ID + " TEXT," +
				TABLE_TEXTS.CONTENT + " TEXT" +
				")");
		db.execSQL("CREATE TABLE " + TABLE_IMAGES_NAME + "(" +
				TABLE_IMAGES.ID + " INTEGER PRIMARY KEY," +
				TABLE_IMAGES.IMAGE_URL + " TEXT" +
				")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEXTS_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_IMAGES_NAME);
		onCreate(db);
	}

	public List<Quote> getFavoriteTexts() {
		List<Quote> quotes = new ArrayList<>();
		// Null columns and a null selection return every column of every row.
		Cursor cursor = getReadableDatabase().query(TABLE_TEXTS_NAME, null, null, null, null, null, TABLE_TEXTS.ID + " DESC");
		while (cursor.moveToNext()) {
			Quote quote = new Quote();
			quote.setTextId(cursor.getString(cursor.getColumnIndex(TABLE_TEXTS.TEXT_ID)));
			quote.setPrototypeId(cursor.getString(cursor.getColumnIndex(TABLE_TEXTS.PROTOTYPE_ID)));
			quote.setContent(cursor.getString(cursor.getColumnIndex(TABLE_TEXTS.CONTENT)));
			quotes.add(quote);
		}
		cursor.close();
		return quotes;
	}

	public List<String> getFavoriteImages() {
		List<String> images = new ArrayList<>();
		Cursor cursor = getReadableDatabase().query(TABLE_IMAGES_NAME, null, null, null, null, null, TABLE_IMAGES.ID + " DESC");
		while (cursor.moveToNext()) {
			images.add(cursor.getString(cursor.getColumnIndex(TABLE_IMAGES.IMAGE_URL)));
		}
		cursor.close();
		return images;
	}

	/**
	 * A text without a text id is not kept.
	 */
	public synchronized void addFavoriteText(Quote quote) {
		// The duplicate check and the insert are separate queries; synchronized keeps two
		// concurrent adds of the same id on this instance from both passing the check.
		if (quote.getTextId() == null || contains(TABLE_TEXTS_NAME, TABLE_TEXTS.TEXT_ID, quote.getTextId())) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put(TABLE_TEXTS.TEXT_ID, quote.getTextId());
		values.put(TABLE_TEXTS.PROTOTYPE_ID, quote.getPrototypeId());
		values.put(TABLE_TEXTS.CONTENT, quote.getContent());
		getWritableDatabase().insert(TABLE_TEXTS_NAME, null, values);
	}

	public synchronized void addFavoriteImage(String imageUrl) {
		// Unlike texts, there is no null check here; the caller in GhostAnalytics passes only
		// non-null URLs.
		if (contains(TABLE_IMAGES_NAME, TABLE_IMAGES.IMAGE_URL, imageUrl)) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put(TABLE_IMAGES.IMAGE_URL, imageUrl);
		getWritableDatabase().insert(TABLE_IMAGES_NAME, null, values);
	}

	public synchronized void clear() {
		// Deletes the rows only; both tables and their schema stay.
		getWritableDatabase().delete(TABLE_TEXTS_NAME, null, null);
		getWritableDatabase().delete(TABLE_IMAGES_NAME, null, null);
	}

	private boolean contains(String table, String column, String value) {
		// The value is bound as a selection argument rather than joined into the SQL; any matching
		// row makes the result true.
		Cursor cursor = getReadableDatabase().query(table, null, column + " = ?", new String[]{value}, null, null, null);
		boolean contains = cursor.moveToFirst();
		cursor.close();
		return contains;
	}
}
