/*
 * Keeps note and trash state for the screens and sends every database action through one
 * DatabaseRepository, exposing results as read-only LiveData backed by private mutable fields.
 * Most actions run in viewModelScope on Dispatchers.IO and post their results, so observers
 * receive them later on the main thread. Three boolean flags record the kind of the last write,
 * insert, update or delete, and most loaders reset all three to false.
 */
package daily.notes.notepad.todolist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import daily.notes.notepad.todolist.database.entity.DeleteEntity
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.repositrory.DatabaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    /**
     * Created directly by this ViewModel and public, so callers can reach the repository without
     * going through the flags.
     */
    val databaseRepository = DatabaseRepository()
    private val _editNotes = MutableLiveData<String>()
    val editNotes: LiveData<String> get() = _editNotes
    /**
     * Nothing in this class sets these chat flags to true; responseChatChange and errorChatchange
     * only clear them.
     */
    private val _chatResponse = MutableLiveData<Boolean>(false)
    val chatResponse: LiveData<Boolean> get() = _chatResponse
    private val _chatResponseError = MutableLiveData<Boolean>(false)
    val chatResponseError: LiveData<Boolean> get() = _chatResponseError
    private val _deleteNotes = MutableLiveData<Boolean>(false)
    val deleteNotes: LiveData<Boolean> get() = _deleteNotes
    private val _insertNotes = MutableLiveData<Boolean>(false)
    val insertNotes: LiveData<Boolean> get() = _insertNotes
    private val _updateNotes = MutableLiveData<Boolean>(false)
    val updateNotes: LiveData<Boolean> get() = _updateNotes
    private val _allNotesList = MutableLiveData<List<SimpleNotesEntity>>()
    val allNotesList: LiveData<List<SimpleNotesEntity>> get() = _allNotesList
    private val _allDeleteNotesList = MutableLiveData<List<DeleteEntity>>()
    val allDeleteNotesList: LiveData<List<DeleteEntity>> get() = _allDeleteNotesList
    private val _noteData = MutableLiveData<SimpleNotesEntity>()
    val noteData: LiveData<SimpleNotesEntity> get() = _noteData
    private val _getDeletedNote = MutableLiveData<DeleteEntity>()
    val getDeletedNote: LiveData<DeleteEntity> get() = _getDeletedNote
    fun responseChatChange() = viewModelScope.launch(Dispatchers.IO) {
        _chatResponse.postValue(false)
    }

    fun errorChatchange() = viewModelScope.launch(Dispatchers.IO) {
        _chatResponseError.postValue(false)
    }

    /**
     * No coroutine is launched here, so the repository call runs on the caller's thread, and the
     * flags are posted only after it returns.
     */
    fun insertNotes(notesEntity: SimpleNotesEntity) {
        databaseRepository.insertNotes(notesEntity)
        _insertNotes.postValue(true)
        _updateNotes.postValue(false)
        _deleteNotes.postValue(false)
    }

    fun updateNotes(notesEntity: SimpleNotesEntity) {
        databaseRepository.updateNotes(notesEntity)
        _insertNotes.postValue(false)
        _updateNotes.postValue(true)
        _deleteNotes.postValue(false)
    }

    /**
     * Posts the note into noteData for observers, while getNotesByIds hands it straight back to a
     * suspending caller.
     */
    fun getNotesById(id: Int) = viewModelScope.launch(Dispatchers.IO) {
        _noteData.postValue(databaseRepository.getNotesById(id))
        _insertNotes.postValue(false)
        _updateNotes.postValue(false)
        _deleteNotes.postValue(false)
    }

    /**
     * Runs in the caller's coroutine context, because no dispatcher is chosen here.
     */
    suspend fun getNotesByIds(id: Int): SimpleNotesEntity {
      return  databaseRepository.getNotesById(id)
    }

    fun getAllNotes() = viewModelScope.launch(Dispatchers.IO) {
        _allNotesList.postValue(databaseRepository.getAllNotes())
        _insertNotes.postValue(false)
        _updateNotes.postValue(false)
        _deleteNotes.postValue(false)
    }

    /**
     * Pinning counts as an update, so observers of updateNotes react to it.
     */
    fun pinAndUnPin(id: Int, pin: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        databaseRepository.pinAndUnPin(id, pin)
        _insertNotes.postValue(false)
        _updateNotes.postValue(true)
        _deleteNotes.postValue(false)
    }

    /**
     * The note goes into trash before it is removed, so it stays in at least one table if the
     * second call fails. The copy rebuilds it field by field with a literal false in the seventh
     * position, passes 0 as the trash id and the current time in milliseconds.
     */
    fun deleteNotes(notesEntity: SimpleNotesEntity) = viewModelScope.launch(Dispatchers.IO) {
        databaseRepository.insertDeleteNotes(
            DeleteEntity(
                0,
                SimpleNotesEntity(
                    notesEntity.id,
                    notesEntity.isChecklist,
                    notesEntity.notesTitle,
                    notesEntity.notesDesctipions,
                    notesEntity.checkList,
                    notesEntity.checkItem,
                    false, notesEntity.time
                ),
                System.currentTimeMillis()
            )
        )
        databaseRepository.deleteNotes(notesEntity)
        // Only the delete flag is set here; insert and update keep their last values.
        _deleteNotes.postValue(true)
    }

    fun getAllDeleteNotes() = viewModelScope.launch(Dispatchers.IO) {
        _allDeleteNotesList.postValue(databaseRepository.getAllDeleteNotes())
        _insertNotes.postValue(false)
        _updateNotes.postValue(false)
        _deleteNotes.postValue(false)
    }

    fun permanentlyDeleteNotes(notesEntity: SimpleNotesEntity) = viewModelScope.launch(Dispatchers.IO) {
        databaseRepository.permanentlyDeleteNotes(notesEntity)
        _deleteNotes.postValue(true)
    }

    fun deleteTable() = viewModelScope.launch(Dispatchers.IO) {
        databaseRepository.deleteTable()
        _deleteNotes.postValue(true)
    }

    fun delete7DayOldData() = viewModelScope.launch(Dispatchers.IO) {
        databaseRepository.delete7DayOldData()
        _deleteNotes.postValue(true)
    }

    /**
     * insertNotes runs inside this IO coroutine. permanentlyDeleteNotes launches its own
     * coroutine, so this job ends without waiting for it, and deleteNotes becomes true after
     * insertNotes.
     */
    fun restoreDeleteNotes(notesEntity: SimpleNotesEntity) = viewModelScope.launch(Dispatchers.IO) {
        insertNotes(notesEntity)
        permanentlyDeleteNotes(notesEntity)
    }
}
