/*
 * Closes the PersonHonest screen on any click of the view it is attached to.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class PersonHonestBackListener implements View.OnClickListener {
    final PersonHonest personHonest;

    PersonHonestBackListener(PersonHonest personHonest) {
        this.personHonest = personHonest;
    }

    public void onClick(View v) {
        this.personHonest.finish();
    }
}
