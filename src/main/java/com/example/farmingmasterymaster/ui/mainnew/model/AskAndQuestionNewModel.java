/*
 * Only hands the activity to MvpModel and adds no requests or state.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class AskAndQuestionNewModel extends MvpModel {

	public AskAndQuestionNewModel(MvpActivity activity) {
		super(activity);
	}
}
