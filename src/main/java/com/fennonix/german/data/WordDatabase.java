/*
 * Keeps verb records in one SQLite table, one row per verb: an id, four verb forms, three text
 * fields, a 0/1 selected flag and a translation. Null text fields are written as empty strings and
 * read back as null, so the insert, update and search methods must keep that mapping matched. Most
 * methods open a handle, run one statement and close it. updateWord instead keeps its handle in
 * cmDb across calls until exit is true or closeDatabase runs. The search methods rebuild
 * VerbRecord objects by column position, so the column order in onCreate fixes what they read.
 */
package com.fennonix.german.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennonix.german.ui.VerbItem;
import com.fennonix.german.ui.VerbRecord;

import java.util.ArrayList;
import java.util.List;

public class WordDatabase extends SQLiteOpenHelper {
  /**
   * Handle used only by updateWord and closeDatabase; the other methods open and close their own.
   */
  private SQLiteDatabase cmDb;
  /**
   * onUpgrade is empty, so a higher version number would leave the existing table as it is.
   */
  private static final int DATABASE_VERSION = 1;
  private static final String DATABASE_NAME = "fennoNix";
  private static final String TABLE_WORDS = "words";
  private static final String WORD_ID = "id_word";
  private static final String WORD_INFINITIVE = "infinitive";
  private static final String WORD_PRESENT_TENSE = "presentTense";
  private static final String WORD_IMPERFECT_TENSE = "imperfectTense";
  private static final String WORD_PARTICIPLE = "participle";
  private static final String TRANSLATE_DEFINITION = "definition";
  private static final String TRANSLATE_DEFINITION_FULL = "definition_full";
  private static final String SELECTED_WORD = "selected_word";
  private static final String TRANSLATE_EXAMPLE = "example";
  private static final String TRANSLATE = "translate";

  public WordDatabase(Context context) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
      // The column order here defines positions 0 to 9: id, infinitive, present, imperfect,
      // participle, definition, definition_full, example, selected_word, translate. The search
      // methods read by those indexes.
      String CREATE_TABLE = "CREATE TABLE " + TABLE_WORDS + "("
              + WORD_ID + " INTEGER PRIMARY KEY,"
              + WORD_INFINITIVE + " TEXT,"
              + WORD_PRESENT_TENSE + " TEXT,"
              + WORD_IMPERFECT_TENSE + " TEXT,"
              + WORD_PARTICIPLE + " TEXT,"
              + TRANSLATE_DEFINITION + " TEXT,"
              + TRANSLATE_DEFINITION_FULL + " TEXT,"
              + TRANSLATE_EXAMPLE + " TEXT,"
              + SELECTED_WORD + " INTEGER,"
              + TRANSLATE + " TEXT" + ")";
      db.execSQL(CREATE_TABLE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  // Adding new word
  public VerbRecord insertWord(VerbRecord word) {
      //1. get reference to writable DB
      SQLiteDatabase db = this.getWritableDatabase();

      //2. create ContentValues to add key "column"/value
      ContentValues values = new ContentValues();
      // The id is the primary key. If a row with that id already exists, insert returns -1 and
      // adds nothing, and this method still returns the given word.
      values.put(WORD_ID, word.getIndex());
      values.put(WORD_INFINITIVE, word.getInfinitive());
      values.put(WORD_PRESENT_TENSE, word.getPresentTense());
      values.put(WORD_IMPERFECT_TENSE, word.getImperfectTense());
      values.put(WORD_PARTICIPLE, word.getParticiple());
      // Nulls become empty strings, so every stored text column from 5 to 9 is non-null. The
      // search methods call equals on these values and turn "" back into null. definition holds
      // getRuInfinitive and definition_full holds getRuPastSimple.
      if (word.getRuInfinitive() == null) {
          values.put(TRANSLATE_DEFINITION, "");
      } else if (word.getRuInfinitive() != null) {
          values.put(TRANSLATE_DEFINITION, word.getRuInfinitive());
      }
      if (word.getRuPastSimple() == null) {
          values.put(TRANSLATE_DEFINITION_FULL, "");
      } else if (word.getRuPastSimple() != null) {
          values.put(TRANSLATE_DEFINITION_FULL, word.getRuPastSimple());
      }
      if (word.getExample() == null) {
          values.put(TRANSLATE_EXAMPLE, "");
      } else if (word.getExample() != null) {
          values.put(TRANSLATE_EXAMPLE, word.getExample());
      }
      // The boolean is stored as 1 or 0. The searches filter on = 1 and = 0 and read any value
      // above 0 as selected.
      values.put(SELECTED_WORD, word.isSelected() ? 1 : 0);
      if (word.getTranslation() == null) {
          values.put(TRANSLATE, "");
      } else if (word.getTranslation() != null) {
          values.put(TRANSLATE, word.getTranslation());
      }

      //3. insert
      db.insert(TABLE_WORDS, null, values);

      //4. close database
      db.close();
      // Returns the same object that was passed in.
      return word;
  }

  // Getting selected words
  public List searchSelectedWords(String search) {
      // Returns only rows whose flag is 1. A null or empty search returns every selected word.
      List wordsData = new ArrayList();

      String query = "SELECT  * FROM " + TABLE_WORDS + " WHERE " + SELECTED_WORD + " = 1";
      String[] args = null;
      if (search != null && !search.equals("")) {
          // The pattern is bound as a parameter four times, once per verb form. For example,
          // search "geh" becomes "geh%" and matches a row if any form starts with it. A % or _
          // typed by the user also acts as a wildcard.
          query += " AND (" + WORD_INFINITIVE + " like ?" + " OR " + WORD_IMPERFECT_TENSE + " like ?"
                  + " OR " + WORD_PARTICIPLE + " like ?" + " OR " + WORD_PRESENT_TENSE + " like ?)";
          String pattern = search + "%";
          args = new String[] {pattern, pattern, pattern, pattern};
      }
      // Results are sorted by infinitive.
      query += " ORDER BY " + WORD_INFINITIVE + " ASC";
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor cursor = db.rawQuery(query, args);
      // An empty result skips the loop and returns an empty list.
      if (cursor.moveToFirst()) {
          do {
              VerbRecord word = new VerbRecord();
              // Columns are read by position, so this must follow the CREATE TABLE order.
              word.setIndex(cursor.getInt(0));
              word.setInfinitive(cursor.getString(1));
              word.setPresentTense(cursor.getString(2));
              word.setImperfectTense(cursor.getString(3));
              word.setParticiple(cursor.getString(4));
              // An empty string read back becomes null, reversing the mapping done on write.
              if (cursor.getString(5).equals("")) {
                  word.setRuInfinitive(null);
              } else if (!cursor.getString(5).equals("")) {
                  word.setRuInfinitive(cursor.getString(5));
              }
              if (cursor.getString(6).equals("")) {
                  word.setRuPastSimple(null);
              } else if (!cursor.getString(6).equals("")) {
                  word.setRuPastSimple(cursor.getString(6));
              }
              if (cursor.getString(7).equals("")) {
                  word.setExample(null);
              } else if (!cursor.getString(7).equals("")) {
                  word.setExample(cursor.getString(7));
              }
              // Any stored value above 0 reads as selected.
              word.setSelected(cursor.getInt(8) > 0);
              if (cursor.getString(9).equals("")) {
                  word.setTranslation(null);
              } else if (!cursor.getString(9).equals("")) {
                  word.setTranslation(cursor.getString(9));
              }

              // Adding word to list
              wordsData.add(word);
          } while (cursor.moveToNext());
      }
      // The cursor is closed before the handle it came from.
      cursor.close();
      db.close();
      return wordsData;
  }

  /**
   * The id is an int placed directly in the SQL. An id with no matching row changes nothing.
   */
  public void selectWord(int id) {
      //  Select a single word
      String strVQuery = "UPDATE " + TABLE_WORDS
              + " SET " + SELECTED_WORD + " = 1" + " WHERE " + WORD_ID + " = " + id;
      SQLiteDatabase db = this.getWritableDatabase();
      db.execSQL(strVQuery);
      db.close();
  }

  // Updating single word; the selection is kept when selectionMode is set
  public void updateWord(VerbRecord word, boolean selectionMode, boolean exit) {
      // The handle is opened on first use, and again after it was closed; later calls reuse it.
      if (cmDb == null || !cmDb.isOpen()) {
          cmDb = this.getWritableDatabase();
      }
      // Rewrites every column of the row whose id equals getIndex, including the id itself, which
      // keeps the same value.
      ContentValues values = new ContentValues();
      values.put(WORD_ID, word.getIndex());
      values.put(WORD_INFINITIVE, word.getInfinitive());
      values.put(WORD_PRESENT_TENSE, word.getPresentTense());
      values.put(WORD_IMPERFECT_TENSE, word.getImperfectTense());
      values.put(WORD_PARTICIPLE, word.getParticiple());
      if (word.getRuInfinitive() == null) {
          values.put(TRANSLATE_DEFINITION, "");
      } else if (word.getRuInfinitive() != null) {
          values.put(TRANSLATE_DEFINITION, word.getRuInfinitive());
      }
      if (word.getRuPastSimple() == null) {
          values.put(TRANSLATE_DEFINITION_FULL, "");
      } else if (word.getRuPastSimple() != null) {
          values.put(TRANSLATE_DEFINITION_FULL, word.getRuPastSimple());
      }
      if (word.getExample() == null) {
          values.put(TRANSLATE_EXAMPLE, "");
      } else if (word.getExample() != null) {
          values.put(TRANSLATE_EXAMPLE, word.getExample());
      }
      // With selectionMode false, a word whose isSelected() is false is written as 0 and drops out
      // of searchSelectedWords.
      if (!selectionMode) {
          values.put(SELECTED_WORD, word.isSelected() ? 1 : 0);
      }
      if (word.getTranslation() == null) {
          values.put(TRANSLATE, "");
      } else if (word.getTranslation() != null) {
          values.put(TRANSLATE, word.getTranslation());
      }
      // updating row
      cmDb.update(TABLE_WORDS, values, WORD_ID + "=" + word.getIndex(), null);
      // Closing here makes the next call reopen cmDb. Callers that pass exit false must later call
      // again with exit true or call closeDatabase to release the handle.
      if (exit) {
          cmDb.close();
      }
  }

  //Insert All irregular verbs in Database
  public void insertWords(List wordsData) {
      // One handle serves all inserts and is closed once at the end.
      SQLiteDatabase db = this.getWritableDatabase();
      // A single ContentValues is reused for every row. Each pass sets all ten keys, so no value
      // carries over from the previous word.
      ContentValues values = new ContentValues();
      for (Object wordsDatum : wordsData) {
          // The list is raw, so each element must be a VerbRecord or the cast throws.
          VerbRecord word = (VerbRecord) wordsDatum;
          values.put(WORD_ID, word.getIndex());
          values.put(WORD_INFINITIVE, word.getInfinitive());
          values.put(WORD_PRESENT_TENSE, word.getPresentTense());
          values.put(WORD_IMPERFECT_TENSE, word.getImperfectTense());
          values.put(WORD_PARTICIPLE, word.getParticiple());
          if (word.getRuInfinitive() == null) {
              values.put(TRANSLATE_DEFINITION, "");
          } else if (word.getRuInfinitive() != null) {
              values.put(TRANSLATE_DEFINITION, word.getRuInfinitive());
          }
          if (word.getRuPastSimple() == null) {
              values.put(TRANSLATE_DEFINITION_FULL, "");
          } else if (word.getRuPastSimple() != null) {
              values.put(TRANSLATE_DEFINITION_FULL, word.getRuPastSimple());
          }
          if (word.getExample() == null) {
              values.put(TRANSLATE_EXAMPLE, "");
          } else if (word.getExample() != null) {
              values.put(TRANSLATE_EXAMPLE, word.getExample());
          }
          values.put(SELECTED_WORD, word.isSelected() ? 1 : 0);
          if (word.getTranslation() == null) {
              values.put(TRANSLATE, "");
          } else if (word.getTranslation() != null) {
              values.put(TRANSLATE, word.getTranslation());
          }
          // Inserting row
          db.insert(TABLE_WORDS, null, values);
      }
      db.close();
  }

  /**
   * Same as searchSelectedWords, except it keeps rows whose flag is 0.
   */
  public List searchUnselectedWords(String searchQuery) {
      List listNewWords = new ArrayList();

      // Select unselected words query
      String strQuery = "SELECT  * FROM " + TABLE_WORDS + " WHERE " + SELECTED_WORD + " = 0";
      String[] args = null;
      if (searchQuery != null && !searchQuery.equals("")) {
          strQuery += " AND (" + WORD_INFINITIVE + " like ?" + " OR " + WORD_IMPERFECT_TENSE + " like ?"
                  + " OR " + WORD_PARTICIPLE + " like ?" + " OR " + WORD_PRESENT_TENSE + " like ?)";
          String pattern = searchQuery + "%";
          args = new String[] {pattern, pattern, pattern, pattern};
      }
      strQuery += " ORDER BY " + WORD_INFINITIVE + " ASC";
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor cursor = db.rawQuery(strQuery, args);

      // looping through all rows and adding to list
      if (cursor.moveToFirst())
          do {
              // Positional reads follow the CREATE TABLE order, as in the other searches.
              VerbRecord word = new VerbRecord();
              word.setIndex(cursor.getInt(0));
              word.setInfinitive(cursor.getString(1));
              word.setPresentTense(cursor.getString(2));
              word.setImperfectTense(cursor.getString(3));
              word.setParticiple(cursor.getString(4));
              if (cursor.getString(5).equals("")) {
                  word.setRuInfinitive(null);
              } else if (!cursor.getString(5).equals("")) {
                  word.setRuInfinitive(cursor.getString(5));
              }
              if (cursor.getString(6).equals("")) {
                  word.setRuPastSimple(null);
              } else if (!cursor.getString(6).equals("")) {
                  word.setRuPastSimple(cursor.getString(6));
              }
              if (cursor.getString(7).equals("")) {
                  word.setExample(null);
              } else if (!cursor.getString(7).equals("")) {
                  word.setExample(cursor.getString(7));
              }
              // Any stored value above 0 reads as selected.
              word.setSelected(cursor.getInt(8) > 0);
              if (cursor.getString(9).equals("")) {
                  word.setTranslation(null);
              } else if (!cursor.getString(9).equals("")) {
                  word.setTranslation(cursor.getString(9));
              }
              // Adding word to list
              listNewWords.add(word);
          } while (cursor.moveToNext());
      cursor.close();
      db.close();
      return listNewWords;
  }

  //Select all irregular verbs in Database
  public void selectAllWords() {
      //  Select all words
      String strVQuery = "UPDATE " + TABLE_WORDS
              + " SET " + SELECTED_WORD + " = 1 WHERE " + WORD_ID + " > 0";
      SQLiteDatabase db = this.getWritableDatabase();
      db.execSQL(strVQuery);
      db.close();
  }

  // Update all new translations in the database
  public void updateTranslations(List translateList) {
      // Sets only the translate column of each row whose id equals the item's getId. Ids not in
      // the table change nothing.
      SQLiteDatabase db = this.getWritableDatabase();
      StringBuilder word = new StringBuilder();
      for (Object item : translateList) {
          // Elements must be VerbItem, a different type from the VerbRecord used elsewhere.
          VerbItem verb = (VerbItem) item;
          // Clears the builder so each name starts fresh instead of adding to the last one.
          word.setLength(0);
          // A null name is stored as "", keeping the column non-null for the searches.
          if (verb.getName() == null) {
              word.append("");
          } else {
              word.append(verb.getName());
          }
          String query = "UPDATE " + TABLE_WORDS + " SET " + TRANSLATE
                  + " = ? WHERE " + WORD_ID + " = " + verb.getId();
          // The name is bound as a parameter, while the id is concatenated as a number.
          db.execSQL(query, new Object[] {word.toString()});
      }
      db.close();
  }

  // Getting all words
  public List searchWords(String searchQuery) {
      List listNewWords = new ArrayList();
      // Has no selected filter, so it returns selected and unselected rows together.
      String strQuery = "SELECT  * FROM " + TABLE_WORDS;
      String[] args = null;
      if (searchQuery != null && !searchQuery.equals("")) {
          // Without a search, the WHERE clause is left out and every row is returned, sorted by
          // infinitive.
          strQuery += " WHERE (" + WORD_INFINITIVE + " like ?" + ") OR (" + WORD_IMPERFECT_TENSE
                  + " like ?" + ") OR (" + WORD_PARTICIPLE + " like ?" + ") OR ("
                  + WORD_PRESENT_TENSE + " like ?" + ")";
          // Prefix match on any of the four forms, for example "ging" becomes "ging%".
          String pattern = searchQuery + "%";
          args = new String[] {pattern, pattern, pattern, pattern};
      }
      strQuery += " ORDER BY " + WORD_INFINITIVE + " ASC";
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor cursor = db.rawQuery(strQuery, args);

      // looping through all rows and adding to list
      if (cursor.moveToFirst()) {
          do {
              VerbRecord word = new VerbRecord();
              word.setIndex(cursor.getInt(0));
              word.setInfinitive(cursor.getString(1));
              word.setPresentTense(cursor.getString(2));
              word.setImperfectTense(cursor.getString(3));
              word.setParticiple(cursor.getString(4));
              if (cursor.getString(5).equals("")) {
                  word.setRuInfinitive(null);
              } else if (!cursor.getString(5).equals("")) {
                  word.setRuInfinitive(cursor.getString(5));
              }
              if (cursor.getString(6).equals("")) {
                  word.setRuPastSimple(null);
              } else if (!cursor.getString(6).equals("")) {
                  word.setRuPastSimple(cursor.getString(6));
              }
              if (cursor.getString(7).equals("")) {
                  word.setExample(null);
              } else if (!cursor.getString(7).equals("")) {
                  word.setExample(cursor.getString(7));
              }
              word.setSelected(cursor.getInt(8) > 0);
              if (cursor.getString(9).equals("")) {
                  word.setTranslation(null);
              } else if (!cursor.getString(9).equals("")) {
                  word.setTranslation(cursor.getString(9));
              }

              // Adding word to list
              listNewWords.add(word);
          } while (cursor.moveToNext());
      }
      cursor.close();
      db.close();
      return listNewWords;
  }

  // Counts selected words
  public int countSelectedWords() {
      int count = 0;
      String countQuery = "SELECT  * FROM " + TABLE_WORDS + " WHERE " + SELECTED_WORD + " = 1";
      SQLiteDatabase db = this.getReadableDatabase();
      Cursor cursor = db.rawQuery(countQuery, null);
      // The count is the number of rows the SELECT returns, not a COUNT query.
      count = cursor.getCount();
      cursor.close();
      return count;
  }

  //Deselect all irregular verbs in Database
  public void deselectAllWords() {
      //  Deselect all words
      String strVQuery = "UPDATE " + TABLE_WORDS
              + " SET " + SELECTED_WORD + " = 0 WHERE " + WORD_ID + " > 0";
      SQLiteDatabase db = this.getWritableDatabase();
      db.execSQL(strVQuery);
      db.close();
  }

  // Close database.
  public void closeDatabase() {
      // Closes only the handle kept by updateWord. Handles opened by other methods are closed
      // inside those methods.
      if (cmDb != null && cmDb.isOpen()) cmDb.close();
  }

  // Reset all the translations.
  public void clearTranslations() {
      SQLiteDatabase db = this.getWritableDatabase();
      // Writes '' rather than NULL, so the searches read these translations back as null.
      String query = "UPDATE " + TABLE_WORDS + " SET " + TRANSLATE
              + " = ''  WHERE " + WORD_ID + " > 0";
      db.execSQL(query);
      db.close();
  }
}
