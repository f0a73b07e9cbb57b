/*
 * Serializes GraphQL request variables to a JSON string, creating a new Gson instance on each
 * call.
 */
package at.intros.api.models

import com.amplifyframework.api.graphql.GraphQLRequest
import com.google.gson.Gson

class AmplifyMessageSerializer : GraphQLRequest.VariablesSerializer {
    override fun serialize(values: Map<String, Any>): String = Gson().toJson(values)
}
