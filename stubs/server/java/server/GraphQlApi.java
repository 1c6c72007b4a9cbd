/*
 * Stand-in for the app's REST and GraphQL servers, for tests and the start command: the GraphQL
 * side (/hyperion/GraphQl), a schema written from the documents the app sends (the Apollo
 * queries in src/ and the mutations Utility.constructQueryAndExecuteMutation builds), run by
 * graphql-java over the same Store the REST side uses.
 */
package server;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.Store.listOf;
import static server.Store.map;
import static server.Store.s;

final class GraphQlApi {

    /**
     * Per mutation model: its table and the fields its result type offers. The input is taken as
     * the JSON object the app builds, so each input type is a scalar.
     */
    private static final String[][] MODELS = {
            {"Comment", "projectComments", "comment: String"},
            {"CompanyNoticeboard", "forum", "text: String"},
            {"User", "users", "firstName: String lastName: String"},
            {"Contact", "contacts", "trueId: String orderBuisnessName: String name: String"},
            {"Todo", "todos", "type: Float orderNr: Float description: String estimatedTime: String"},
            {"UserTodoRelation", "todoRelations", "userId: Float todoId: Float"},
            {"Day", "days", "date: String"},
            {"Todotopic", "todotopics", "Name: String companyId: Float"},
            {"Project", "projects", "mark: String madeBy: String startDate: String endDate: String constructionSiteNumber: String"},
            {"PictureComment", "pictures", "comment: String displayOnPrint: Int"},
    };

    private static final String[] NODES = {"User", "Todotopic", "Project", "Todo", "UserTodoRelation", "Document", "Folder"};

    private static final String SDL = "type Query { company: Company documentGlobal(id: Int!): Document globalDocumentsByFolder: FolderConnection }\n"
            + "type Company { users: UserConnection todotopics: TodotopicConnection projects(id: Int): ProjectConnection documents(projectId: Int): DocumentConnection }\n"
            + "type User { id: ID! firstName: String lastName: String }\n"
            + "type Todotopic { id: ID! Name: String companyId: Float }\n"
            + "type Project { id: ID! mark: String todos(id: Int): TodoConnection }\n"
            + "type Todo { id: ID! description: String orderNr: Float estimatedTime: String topic: Todotopic usersTodoRelation: UserTodoRelationConnection }\n"
            + "type UserTodoRelation { id: ID! user: User }\n"
            + "type Document { id: ID! templateName: String templateExplanation: String date: String }\n"
            + "type Folder { name: String description: String templateDocuments: DocumentConnection folders: FolderConnection }\n"
            + "type MutationDetails { argument: String model: String msg: String errorsMsgs: [String] warningMsgs: [String] successMsgs: [String]"
            + " infoMsgs: [String] mutationSucceeded: Boolean modelErrorsMsgs: [String] modelWarningMsgs: [String] modelSuccessMsgs: [String] }\n";

    private final Store store;
    private final GraphQL graphQL;

    GraphQlApi(Store store) {
        this.store = store;
        StringBuilder sdl = new StringBuilder(SDL);
        for (String node : NODES) {
            sdl.append("type ").append(node).append("Connection { edges: [").append(node).append("Edge] }\n")
                    .append("type ").append(node).append("Edge { node: ").append(node).append(" }\n");
        }
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();
        sdl.append("type Mutation {");
        for (String[] model : MODELS) {
            String name = model[0], input = name + "TypeHyperionMutationInput", result = name + "TypeHyperionMutation";
            sdl.insert(0, "scalar " + input + "\ntype " + result + " { id: ID " + model[2] + " mutationDetails: [MutationDetails] }\n");
            sdl.append(' ').append(Character.toLowerCase(name.charAt(0))).append(result.substring(1)).append("(create").append(name)
                    .append(": ").append(input).append(", update").append(name).append(": ").append(input)
                    .append(", delete").append(name).append(": ").append(input).append("): ").append(result);
            wiring.scalar(GraphQLScalarType.newScalar().name(input).coercing(new JsonObjectCoercing()).build());
        }
        sdl.append(" }\n");

        wiring.type("Query", t -> t
                .dataFetcher("company", env -> store.company)
                .dataFetcher("documentGlobal", env -> store.byId("userDocuments", env.getArgument("id")))
                .dataFetcher("globalDocumentsByFolder", env -> edges(store.where("templateFolders", "parentId", ""))))
                .type("Company", t -> t
                        .dataFetcher("users", env -> edges(store.table("users")))
                        .dataFetcher("todotopics", env -> edges(store.table("todotopics")))
                        .dataFetcher("projects", env -> edges(filter(store.table("projects"), "id", env.getArgument("id"))))
                        .dataFetcher("documents", env -> edges(env.getArgument("projectId") != null
                                ? store.where("userDocuments", "projectId", env.getArgument("projectId"))
                                : store.where("userDocuments", "userId", user(env).get("id")))))
                .type("Project", t -> t.dataFetcher("todos", env ->
                        edges(filter(store.where("todos", "projectId", source(env).get("id")), "id", env.getArgument("id")))))
                .type("Todo", t -> t
                        .dataFetcher("topic", env -> store.byId("todotopics", source(env).get("type")))
                        .dataFetcher("usersTodoRelation", env -> edges(store.where("todoRelations", "todoId", source(env).get("id")))))
                .type("UserTodoRelation", t -> t.dataFetcher("user", env -> store.byId("users", source(env).get("userId"))))
                .type("Folder", t -> t
                        .dataFetcher("templateDocuments", env -> edges(store.where("templates", "folderId", source(env).get("id"))))
                        .dataFetcher("folders", env -> edges(store.where("templateFolders", "parentId", source(env).get("id")))))
                .type("Mutation", t -> {
                    for (String[] model : MODELS) {
                        t.dataFetcher(Character.toLowerCase(model[0].charAt(0)) + model[0].substring(1) + "TypeHyperionMutation",
                                mutation(model[0], model[1]));
                    }
                    return t;
                });
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl.toString()), wiring.build())).build();
    }

    /** Runs one request body ({query, variables, operationName}) for the logged-in user. */
    Map<String, Object> execute(Map<String, Object> request, Map<String, Object> user) {
        @SuppressWarnings("unchecked")
        Map<String, Object> variables = (Map<String, Object>) request.get("variables");
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query(s(request.get("query")))
                .operationName((String) request.get("operationName"))
                .variables(variables == null ? Collections.<String, Object>emptyMap() : variables)
                .graphQLContext(Collections.<Object, Object>singletonMap("user", user))
                .build();
        return graphQL.execute(input).toSpecification();
    }

    /** create/update/delete on one model's table; the result is the row plus mutationDetails. */
    private DataFetcher<Object> mutation(String model, String table) {
        return env -> {
            String op = env.getArguments().keySet().iterator().next().replace(model, "");
            @SuppressWarnings("unchecked")
            Map<String, Object> input = Store.copy((Map<String, Object>) env.getArguments().values().iterator().next());
            input.remove("validateOnHyperionMutation");
            String argument = Store.GSON.toJson(input);
            Map<String, Object> row = op.equals("create") ? null : store.byId(table, input.get("id"));
            if (!op.equals("create") && row == null) {
                return map("id", input.get("id"), "mutationDetails", details(model, argument, false, model + " " + s(input.get("id")) + " finns inte"));
            }
            if (model.equals("Contact") && op.equals("create") && s(input.get("name")).trim().isEmpty() && s(input.get("orderBuisnessName")).trim().isEmpty()) {
                return map("mutationDetails", details(model, argument, false, "Ange ett namn eller ett företagsnamn"));
            }
            if (op.equals("delete")) {
                store.remove(table, row.get("id"));
                if (model.equals("Todo")) {
                    store.table("todoRelations").removeAll(store.where("todoRelations", "todoId", row.get("id")));
                }
            } else {
                for (Map.Entry<String, Object> e : input.entrySet()) {
                    if (!e.getKey().equals("id")) {
                        input.put(e.getKey(), e.getValue() == null ? null : s(e.getValue()));
                    }
                }
                if (op.equals("create")) {
                    input.remove("id");
                    row = store.add(table, input);
                    defaults(model, row, user(env));
                } else {
                    row.putAll(input);
                    row.put("id", s(row.get("id")));
                }
            }
            Map<String, Object> result = Store.copy(row);
            result.put("mutationDetails", details(model, argument, true, model + (op.equals("create") ? " skapad" : op.equals("update") ? " uppdaterad" : " borttagen")));
            return result;
        };
    }

    /** What the server fills in itself on create. */
    private void defaults(String model, Map<String, Object> row, Map<String, Object> user) {
        row.put("created", Store.now());
        if (model.equals("Contact")) {
            row.put("trueId", "K" + row.get("id"));
        } else if (model.equals("Todotopic")) {
            row.put("companyId", store.company.get("id"));
            row.put("active", "1");
        } else if (model.equals("Todo")) {
            row.put("done", "0");
        }
    }

    private static List<Object> details(String model, String argument, boolean ok, String msg) {
        return Store.listOf(map("argument", argument, "model", model, "msg", msg,
                "errorsMsgs", ok ? listOf() : listOf(msg), "warningMsgs", listOf(), "successMsgs", ok ? listOf(msg) : listOf(),
                "infoMsgs", listOf(), "mutationSucceeded", ok, "modelErrorsMsgs", listOf(), "modelWarningMsgs", listOf(), "modelSuccessMsgs", listOf()));
    }

    private static Map<String, Object> edges(List<Map<String, Object>> rows) {
        List<Map<String, Object>> edges = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            edges.add(map("node", row));
        }
        return map("edges", edges);
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String key, Object value) {
        if (value == null) {
            return rows;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (s(row.get(key)).equals(s(value))) {
                out.add(row);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> source(DataFetchingEnvironment env) {
        return (Map<String, Object>) env.getSource();
    }

    private static Map<String, Object> user(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get("user");
    }

    /** The mutation inputs: any JSON object, passed through as a map. */
    @SuppressWarnings("deprecation")
    private static final class JsonObjectCoercing implements Coercing<Object, Object> {
        @Override
        public Object serialize(Object value) {
            return value;
        }

        @Override
        public Object parseValue(Object value) {
            return value;
        }
    }
}
