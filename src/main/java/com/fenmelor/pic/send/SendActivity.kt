/*
 * Shows the progress layout and starts the send in onCreate, then reacts to the view model's
 * sendResult. Progress states update the message text. The finish state shows a success or failure
 * toast and closes the activity.
 */
package com.fenmelor.pic.send

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentUpdateBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.UpdateState
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import observer.ResultObserver
import sendstatus.GroupSummary

/**
 * Sends the survey answers still pending, showing the progress, and closes when the send ends.
 * Opened by SurveyList with the extra "pantalla" = 4.
 */
class SendActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SendViewModel
    private lateinit var binding: FragmentUpdateBinding

    /**
     * The observer is created with the activity but only reads binding when a state arrives, which
     * is after onCreate has set it. All other states are ignored.
     */
    private val resultObserver = ResultObserver<UpdateState> { state ->
        when (state) {
            is UpdateState.AvanceProgressState -> binding.messageText.text = state.avanceProgress.mensaje
            is UpdateState.FinishState -> {
                Toast.makeText(this, if (state.success) R.string.send_answers_done else R.string.send_answers_failed, Toast.LENGTH_LONG).show()
                finish()
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.progressView.visibility = View.VISIBLE
        // viewModelFactory has been injected by the time this line runs, because
        // DaggerAppCompatActivity injects it during super.onCreate.
        viewModel = ViewModelProvider(this, viewModelFactory)[SendViewModel::class.java]
        // The observer is tied to this activity's lifecycle, so it stops receiving states once the
        // activity finishes.
        viewModel.sendResult.observe(this, resultObserver)
        // Restricts the send to the CENSOS group, which starts as INCOMPLETE with a count of 0. It
        // is set before sendData is called.
        viewModel.updateItems = listOf(GroupSummary(UpdateGroupsEnum.CENSOS.groupName, UpdateStatusEnum.INCOMPLETE, 0))
        viewModel.sendData(null)
    }
}
