/*
 * Persists chat messages in a single SQLite table and reads back recent history. addMessage turns
 * one ChatMessage into a row, picking a type tag from whichever content it carries.
 * getHistoryMessages rebuilds ChatMessage objects from the newest rows. Both go through the same
 * column names and type tags, so changing either side means changing the other.
 */
package com.test.quotegenerator.ghostanalytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.test.quotegenerator.model.GifImageModel;
import com.test.quotegenerator.model.texts.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class BotMessagesDatabase extends SQLiteOpenHelper {
	private static final String TABLE_MESSAGES_NAME = "table_messages";
	private static final String DATABASE_NAME = "BotMessagesDatabase";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Column names shared by table creation, inserts, and the cursor lookups done while reading
	 * history.
	 */
	public interface TABLE_MESSAGES {
		String ID = "_id";
		String MESSAGE_ID = "MessageId";
		String MESSAGE_TYPE = "MessageType";
		String MESSAGE_TEXT = "MessageText";
		String MESSAGE_PATH = "MessagePath";
		String WIDTH = "image_width";
		String HEIGHT = "image_height";
		String IS_SELF = "IsSelf";
	}

	/**
	 * Tags stored in MESSAGE_TYPE; a row gets one only if addMessage finds gif, bot or plain-text
	 * content.
	 */
	public interface MESSAGE_TYPES {
		String GIF_MESSAGE = "gifMessage";
		String TEXT_IMAGE_MESSAGE = "textImageMessage";
		String TEXT_MESSAGE = "textMessage";
	}

	public BotMessagesDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The INTEGER PRIMARY KEY column is SQLite's rowid alias, so ids grow with inserts, which
		// the history ordering depends on.
		db.execSQL("CREATE TABLE " + TABLE_MESSAGES_NAME + "(" +
				TABLE_MESSAGES.ID + " INTEGER PRIMARY KEY," +
				TABLE_MESSAGES.MESSAGE_ID + " TEXT," +
				TABLE_MESSAGES.MESSAGE_TYPE + " TEXT," +
				TABLE_MESSAGES.MESSAGE_TEXT + " TEXT," +
				TABLE_MESSAGES.MESSAGE_PATH + " TEXT," +
				TABLE_MESSAGES.WIDTH + " TEXT," +
				TABLE_MESSAGES.HEIGHT + " TEXT," +
				TABLE_MESSAGES.IS_SELF + " INTEGER" +
				")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every upgrade discards all stored messages.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGES_NAME);
		onCreate(db);
	}

	public List<ChatMessage> getHistoryMessages() {
		List<ChatMessage> chatMessages = new ArrayList<>();
		// The latest 100 rows are read, oldest first.
		String query = "SELECT * FROM (SELECT * FROM " + TABLE_MESSAGES_NAME + " ORDER BY " + TABLE_MESSAGES.ID + " DESC LIMIT 100) ORDER BY " + TABLE_MESSAGES.ID;
		// With ids 1 to 150, the inner query takes 150 down to 51 and the outer one returns 51 up
		// to 150.
		Cursor cursor = getReadableDatabase().rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				// Rows without a message type are skipped
				if (cursor.getString(cursor.getColumnIndex(TABLE_MESSAGES.MESSAGE_TYPE)) != null)
					chatMessages.add(new ChatMessage(cursor));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return chatMessages;
	}

	public void addMessage(ChatMessage message) {
		ContentValues values = new ContentValues();
		// The three branches are not exclusive; later ones overwrite shared columns, so a message
		// with both a gif and plain text is saved as textMessage while keeping the gif path.
		if (message.getGifMessage() != null) {
			GifImageModel gifImageModel = message.getGifMessage();
			values.put(TABLE_MESSAGES.MESSAGE_ID, gifImageModel.id);
			values.put(TABLE_MESSAGES.MESSAGE_PATH, gifImageModel.imageUrl);
			values.put(TABLE_MESSAGES.WIDTH, gifImageModel.width);
			values.put(TABLE_MESSAGES.HEIGHT, gifImageModel.height);
			values.put(TABLE_MESSAGES.MESSAGE_TYPE, MESSAGE_TYPES.GIF_MESSAGE);
		}
		if (message.getBotMessage() != null) {
			values.put(TABLE_MESSAGES.MESSAGE_ID, message.getBotMessage().getTextId());
			values.put(TABLE_MESSAGES.MESSAGE_PATH, message.getBotMessage().getImageLink());
			values.put(TABLE_MESSAGES.MESSAGE_TEXT, message.getBotMessage().getContent());
			values.put(TABLE_MESSAGES.MESSAGE_TYPE, MESSAGE_TYPES.TEXT_IMAGE_MESSAGE);
		}
		if (message.getMessage() != null) {
			// Plain text doubles as its own id.
			values.put(TABLE_MESSAGES.MESSAGE_ID, message.getMessage());
			values.put(TABLE_MESSAGES.MESSAGE_TEXT, message.getMessage());
			values.put(TABLE_MESSAGES.MESSAGE_TYPE, MESSAGE_TYPES.TEXT_MESSAGE);
		}
		// The boolean is stored as 1 or 0.
		values.put(TABLE_MESSAGES.IS_SELF, message.isSelf ? 1 : 0);
		// Inserts are serialized on this helper instance; reads are not inside this block.
		synchronized (this) {
			getWritableDatabase().insert(TABLE_MESSAGES_NAME, null, values);
		}
	}
}
