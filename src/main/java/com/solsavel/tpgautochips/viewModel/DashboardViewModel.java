/*
 * Exposes the repository's all-data LiveData to a dashboard screen and decides whether a returned
 * AllDataModel counts as successful.
 */
package com.solsavel.tpgautochips.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.solsavel.tpgautochips.model.AllDataModel;
import com.solsavel.tpgautochips.model.AllDataRepository;

public class DashboardViewModel extends AndroidViewModel {
    AllDataRepository allDataRepository = new AllDataRepository();

    public DashboardViewModel(Application application) {
        super(application);
    }

    public LiveData<AllDataModel> dataModelLiveData() {
        return allDataRepository.getAllData();
    }

    public boolean isSuccessTransaction(AllDataModel allDataModel) {
        // Exact, case-sensitive comparison: only a status of "success" passes, so "Success"
        // returns false.
        return allDataModel.getStatus().equals("success");
    }
}
