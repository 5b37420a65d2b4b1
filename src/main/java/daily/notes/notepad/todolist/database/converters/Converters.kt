/*
 * Turns checklist lists and whole note entities into JSON text and back with Gson, so Room can
 * keep each in a single text column.
 */
package daily.notes.notepad.todolist.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.model.CheckList
import java.lang.reflect.Type

 class Converters {
     @TypeConverter
     fun checkListToString(checkList: List<CheckList?>?): String? {
         return Gson().toJson(checkList)
     }

     @TypeConverter
     fun stringToCheckList(value: String?): List<CheckList>? {
         // The anonymous TypeToken keeps CheckList as the element type past erasure, so Gson
         // builds CheckList objects rather than generic maps; a null string gives null.
         val listType: Type = object : TypeToken<List<CheckList>>() {}.type
         return Gson().fromJson(value, listType)
     }

     //notes entity

     @TypeConverter
     fun NotesToString(notesEntity: SimpleNotesEntity): String {
         return Gson().toJson(notesEntity)
     }

     @TypeConverter
     fun stringTONotes(value: String): SimpleNotesEntity {
         val listType: Type = object : TypeToken<SimpleNotesEntity>() {}.type
         return Gson().fromJson(value, listType)
     }
 }
