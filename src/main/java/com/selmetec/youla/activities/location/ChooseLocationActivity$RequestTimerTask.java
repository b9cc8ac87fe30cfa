/*
 * Runs on a timer thread to request autocomplete predictions for one query. Under the activity's
 * lock it cancels any pending call, starts a new one through Places with the activity's API
 * client, and records it in predictionsCall. The callback turns the result buffer into Prediction
 * objects and hands them to deliverPredictions. It then clears predictionsCall under the lock only
 * if it still holds this same call.
 */
package com.selmetec.youla.activities.location;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

class ChooseLocationActivity$RequestTimerTask extends TimerTask {
    final ChooseLocationActivity activity;
    private String query;
    
    public ChooseLocationActivity$RequestTimerTask(ChooseLocationActivity context, String query) {
        this.activity = context;
        this.query = query;
    }
    
    @Override public void run() {
        // Captured so the callback can check by identity whether its call is still the current
        // one.
        final Object call;
        synchronized(activity) {
        //Cancel the previous request.
        if(activity.predictionsCall != null) {
            activity.predictionsCall.a();
            activity.predictionsCall = null;
        }
        
        activity.predictionsCall = Places.e.a(activity.apiClient, query,
            activity.showLoadingDialog(), null);
        call = activity.predictionsCall;
        
        activity.predictionsCall.a(new ResultCallback<AutocompletePredictionBuffer>() { 
            @Override public void a(AutocompletePredictionBuffer res) {
                List<ChooseLocationActivity$Prediction> predictions = new ArrayList<ChooseLocationActivity$Prediction>();
                // A null result still delivers an empty list.
                if(res != null) {
                    for(AutocompletePrediction p : res) predictions.add(new ChooseLocationActivity$Prediction(p));
                    // Called only after every entry has been copied into a Prediction.
                    res.m_();
                }
                ChooseLocationActivity.deliverPredictions(activity, predictions);
                
                synchronized(activity) {
                    // If a newer task has already replaced predictionsCall, this stale callback
                    // leaves that newer call alone.
                    if(activity.predictionsCall != null && activity.predictionsCall == call) {
                        activity.predictionsCall.a();
                        activity.predictionsCall = null;
                    }
                }
            }
        });
        }
    }
}
