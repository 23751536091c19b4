package com.telnezo.jp.accessors;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.Subscription;
import com.telnezo.jp.parsers.SubscriptionParser;
import com.obvefen.obvefen101.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpSubscriptionAccessor retrieves the details on the user's account and subscription information
 *
 */
@Singleton
public class HttpSubscriptionAccessor extends BaseLearningCenterAccessor<Subscription> {

    @Inject
    private SubscriptionParser subscriptionParser;

    /**
     * When a subscription is supplied, the response is not read at all, so a body without "data"
     * still succeeds. Only when none is supplied is "data" required, and its absence throws
     * JSONException.
     */
    @Override
    protected Subscription onResultParsing(final JSONObject jObject, final Subscription subscription) throws JSONException {

        // a subscription that is already present is returned as it is
        Subscription calculatedSubscription = subscription;

        if (calculatedSubscription == null) {

            // otherwise parse it from the response
            JSONObject obj = jObject.getJSONObject("data");
            calculatedSubscription = new Subscription();
            subscriptionParser.parse(obj, calculatedSubscription);

        }

        return calculatedSubscription;

    }

    public void getData(final DataCallback <Subscription> callback) {

        String url = context.getResources().getString(R.string.url_subscription);
        getDataFromUrl(url, callback);

    }


}
