/*
 * Runs as an RxJava `Action` after a lesson file is saved. It logs the file's absolute path and
 * stores that path as the `LessonFile`'s URL.
 */
package unnamed

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonFile
import io.reactivex.functions.Action
import java.io.File

class FileSavedAction constructor(val service:DownloadLessonServiceImpl, file:File, lessonFile:LessonFile):Action
{
	val file:File
	val lessonFile:LessonFile
	public override fun run()
	{
		service.logger.info("File saved as " + file!!.getAbsolutePath())
		lessonFile!!.setURL(file!!.getAbsolutePath())
	}

	init
	{
		// Both fields are set during construction, before `run` can read them.
		this.file = file
		this.lessonFile = lessonFile
	}
}
