/*
 * Stand-in for the reader's GraphQL backend (the server behind BackendConfig.PRIVEVO_SERVER_URL), on loopback.
 * It answers the app's operations (net.privevo.reader.network.model) with graphql-java from schema.graphqls and the
 * small catalogue in data.json beside this file. A request's token names its account on the account server that the
 * core stand-in runs (LibPrivevo.accountOf); an unknown or empty token is refused. Each account starts empty and
 * unpaid, and its mutations change its own state (shelf, lists, favourites, reviews, child mode). Started by code:
 * GraphqlBackend.start(port); the app reaches it through the custom environment of its switch-environment settings
 * (see the README).
 */
package net.privevo.standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.ExecutionResultImpl;
import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherResult;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.privevo.core.standin.LibPrivevo;

@SuppressWarnings("unchecked")
public final class GraphqlBackend {
    private static final String SHELF_FULL = "Shelf space limit reached";
    private static final List<String> BOOK_LISTS =
            List.of("BORROWED", "LAST_OPENED", "MARKED", "FAVOURITE", "READ", "UNINTERESTING", "RETURNED");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Object> data;
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final GraphQL graphql;
    private final HttpServer server;
    private int nextId = 1;

    /** The operation name of every request that came over HTTP, in order, for a test to count. */
    public final List<String> operations = new CopyOnWriteArrayList<>();

    private GraphqlBackend(int port) throws IOException {
        data = gson.fromJson(resource("data.json"), new TypeToken<Map<String, Object>>() { }.getType());
        graphql = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(
                new SchemaParser().parse(resource("schema.graphqls")), wiring())).build();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free one. */
    public static GraphqlBackend start(int port) throws IOException {
        return new GraphqlBackend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address to give the app as its GraphQL URL. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/graphql";
    }

    public void stop() {
        server.stop(0);
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = GraphqlBackend.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing resource " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/covers/")) {
            cover(exchange);
            return;
        }
        int status = 200;
        String answer;
        try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            Map<String, Object> request = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
            operations.add(String.valueOf(request.get("operationName")));
            answer = gson.toJson(execute(request).toSpecification());
        } catch (RuntimeException e) {
            status = 400;
            answer = gson.toJson(Map.of("errors", List.of(Map.of("message", String.valueOf(e.getMessage())))));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A cover is a plain image in the colour that its name gives (/covers/RRGGBB.png), whatever size the app asks for. */
    private void cover(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/covers/".length()).replace(".png", "");
        BufferedImage image = new BufferedImage(28, 41, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Integer.parseInt(name, 16)));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** Runs one request ({query, variables, operationName}) for the user whose token the variables carry. */
    public synchronized ExecutionResult execute(Map<String, Object> request) {
        Map<String, Object> variables = request.get("variables") instanceof Map
                ? (Map<String, Object>) request.get("variables") : new HashMap<>();
        Object token = variables.containsKey("token") ? variables.get("token") : variables.get("userToken");
        Map<String, Object> account = LibPrivevo.accountOf(token == null ? null : token.toString());
        if (account == null) {
            return ExecutionResultImpl.newExecutionResult()
                    .addError(GraphqlErrorBuilder.newError().message("Invalid token").build()).build();
        }
        Map<String, Object> user = users.computeIfAbsent(token.toString(), t -> newUser());
        user.putAll(account);
        user.put("token", token);
        return graphql.execute(ExecutionInput.newExecutionInput()
                .query((String) request.get("query"))
                .operationName((String) request.get("operationName"))
                .variables(variables)
                .graphQLContext(Map.of("user", user))
                .build());
    }

    /** A new account's state: every list empty, child mode off. */
    private static Map<String, Object> newUser() {
        Map<String, List<String>> lists = new HashMap<>();
        for (String identifier : BOOK_LISTS) lists.put(identifier, new ArrayList<>());
        Map<String, Object> user = new HashMap<>();
        user.put("predefinedLists", lists);
        user.put("personalLists", new ArrayList<Map<String, Object>>());
        user.put("readingProgress", new HashMap<String, Object>());
        user.put("childModeEnabled", false);
        return user;
    }

    private static Map<String, Object> user(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get("user");
    }

    // ------------------------------------------------------------------ catalogue look-ups

    private List<Map<String, Object>> all(String kind) {
        return (List<Map<String, Object>>) data.get(kind);
    }

    private Map<String, Object> find(String kind, Object id) {
        return all(kind).stream().filter(m -> Objects.equals(m.get("id"), id)).findFirst().orElse(null);
    }

    private static List<String> ids(Object value) {
        return value == null ? new ArrayList<>() : (List<String>) value;
    }

    private static int number(Object value, int fallback) {
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    /** A typed copy of a catalogue entry, with the book ids it stands for and the paging arguments it was asked with. */
    private static Map<String, Object> view(String type, Map<String, Object> source, List<String> bookIds,
                                            Map<String, Object> args) {
        if (source == null) return null;
        Map<String, Object> view = new HashMap<>(source);
        view.put("__type", type);
        view.put("_bookIds", bookIds);
        view.put("_args", args == null ? Map.of() : args);
        return view;
    }

    private List<String> booksWhere(String field, Object id) {
        return all("books").stream().filter(b -> ids(b.get(field)).contains(id))
                .map(b -> (String) b.get("id")).collect(Collectors.toList());
    }

    private Map<String, Object> category(Object id, Map<String, Object> args) {
        return view("Category", find("categories", id), booksWhere("categories", id), args);
    }

    private Map<String, Object> generated(Object id, Map<String, Object> args) {
        Map<String, Object> list = find("generatedLists", id == null ? "recommended" : id);
        return list == null ? null : view("GeneratedBookList", list, ids(list.get("books")), args);
    }

    private Map<String, Object> collection(Object id, Map<String, Object> args) {
        return view("Collection", find("collections", id), booksWhere("collections", id), args);
    }

    private Map<String, Object> collectionList(Object id, Map<String, Object> args) {
        return view("CollectionList", find("collectionLists", id), List.of(), args);
    }

    private Map<String, Object> image(String id, Object color, double aspectRatio) {
        if (color == null) return null;
        return Map.of("id", "img-" + id, "url", "http://127.0.0.1:" + port() + "/covers/" + color.toString().substring(1) + ".png",
                "aspectRatio", aspectRatio, "averageColor", color);
    }

    /** The books behind a view, filtered by the mediaType argument and sorted and paged by the field's or root's arguments. */
    private List<Map<String, Object>> books(Map<String, Object> source, Map<String, Object> fieldArgs, boolean page) {
        Map<String, Object> args = new HashMap<>((Map<String, Object>) source.getOrDefault("_args", Map.of()));
        fieldArgs.forEach((k, v) -> {
            if (v != null) args.put(k, v);
        });
        List<Object> mediaTypes = args.get("mediaType") instanceof List ? (List<Object>) args.get("mediaType")
                : args.get("mediaType") instanceof Number ? List.of(args.get("mediaType")) : null;
        List<Map<String, Object>> books = ids(source.get("_bookIds")).stream().map(id -> find("books", id))
                .filter(Objects::nonNull)
                .filter(b -> mediaTypes == null || mediaTypes.stream().anyMatch(t -> number(t, -1) == number(b.get("mediaType"), -2)))
                .collect(Collectors.toList());
        Object sort = args.get("sort");
        if ("MOST_READ".equals(sort)) books.sort(Comparator.comparing(b -> -ratings(b).size()));
        if ("BEST_RATED".equals(sort)) books.sort(Comparator.comparing(b -> -rating(b)));
        if ("NEW".equals(sort)) books.sort(Comparator.comparing(b -> -number(b.get("publishingYear"), 0)));
        if (!page) return books;
        int offset = Math.min(number(args.get("offset"), 0), books.size());
        int limit = number(args.get("limit"), books.size());
        return books.subList(offset, Math.min(books.size(), offset + limit)).stream()
                .map(b -> view("Book", b, null, null)).collect(Collectors.toList());
    }

    private List<Map<String, Object>> ratings(Map<String, Object> book) {
        return all("comments").stream().filter(c -> Objects.equals(c.get("book"), book.get("id"))).collect(Collectors.toList());
    }

    /** A book's rating: the average of the ratings held for it, data.json's where none is held. */
    private double rating(Map<String, Object> book) {
        return ratings(book).stream().mapToInt(c -> number(c.get("rating"), 0)).average()
                .orElse(((Number) book.get("rating")).doubleValue());
    }

    private static <T> List<T> slice(List<T> list, DataFetchingEnvironment env) {
        int offset = Math.min(number(env.getArgument("offset"), 0), list.size());
        int limit = number(env.getArgument("limit"), list.size());
        return list.subList(offset, Math.min(list.size(), offset + limit));
    }

    // ------------------------------------------------------------------ the user's lists

    private Map<String, List<String>> predefined(Map<String, Object> user) {
        return (Map<String, List<String>>) user.get("predefinedLists");
    }

    private List<Map<String, Object>> personalLists(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.get("personalLists");
    }

    private List<Map<String, Object>> userLists(Map<String, Object> user, Map<String, Object> args) {
        List<Map<String, Object>> lists = new ArrayList<>();
        for (String identifier : BOOK_LISTS) lists.add(predefinedList(user, identifier, args));
        for (Map<String, Object> list : personalLists(user)) {
            lists.add(view("BookList", Map.of("id", list.get("id"), "title", list.get("title"), "listIdentifier", "CUSTOM"),
                    ids(list.get("books")), args));
        }
        lists.add(predefinedList(user, "FAVOURITE_AUTHORS", args));
        lists.add(predefinedList(user, "FAVOURITE_SERIES", args));
        return lists;
    }

    private Map<String, Object> predefinedList(Map<String, Object> user, String identifier, Map<String, Object> args) {
        if ("FAVOURITE_AUTHORS".equals(identifier)) {
            return view("AuthorList", Map.of("id", "favourite-authors", "title", "Lieblingsautoren",
                    "_authors", ids(user.get("favouriteAuthors"))), List.of(), args);
        }
        if ("FAVOURITE_SERIES".equals(identifier)) {
            return view("CollectionList", Map.of("id", "favourite-series", "title", "Lieblingsreihen",
                    "collections", ids(user.get("favouriteCollections"))), List.of(), args);
        }
        List<String> books = predefined(user).get(identifier);
        return books == null ? null : view("BookList", Map.of("id", identifier.toLowerCase(),
                "title", ((Map<String, Object>) data.get("listTitles")).getOrDefault(identifier, identifier),
                "listIdentifier", identifier), books, args);
    }

    private int newBooks(Map<String, Object> user, String field, Object id) {
        if (ids(user.get("seenNewBooks")).contains(id)) return 0;
        return (int) booksWhere(field, id).stream().filter(b -> Boolean.TRUE.equals(find("books", b).get("isMarkedNew"))).count();
    }

    // ------------------------------------------------------------------ wiring

    private RuntimeWiring wiring() {
        GraphQLScalarType dateTime = GraphQLScalarType.newScalar().name("DateTime").coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value) {
                return value.toString();
            }

            @Override
            public Object parseValue(Object input) {
                return input.toString();
            }

            @Override
            public Object parseLiteral(Object input) {
                return ((StringValue) input).getValue();
            }
        }).build();
        return RuntimeWiring.newRuntimeWiring()
                .scalar(dateTime)
                .type(TypeRuntimeWiring.newTypeWiring("UserList").typeResolver(env ->
                        (GraphQLObjectType) env.getSchema().getType((String) ((Map<String, Object>) env.getObject()).get("__type"))))
                .type(TypeRuntimeWiring.newTypeWiring("DiscoveryItem").typeResolver(env ->
                        (GraphQLObjectType) env.getSchema().getType((String) ((Map<String, Object>) env.getObject()).get("__type"))))
                .type("Query", this::queries)
                .type("Mutation", this::mutations)
                .type("Book", this::bookFields)
                .type("Author", t -> t
                        .dataFetcher("isFollowedByMe", env -> ids(user(env).get("favouriteAuthors")).contains(source(env).get("id")))
                        .dataFetcher("newBooksCount", env -> newBooks(user(env), "authors", source(env).get("id")))
                        .dataFetcher("booksCount", env -> books(source(env), Map.of(), false).size())
                        .dataFetcher("books", env -> books(source(env), env.getArguments(), true)))
                .type("Speaker", t -> t
                        .dataFetcher("booksCount", env -> books(source(env), Map.of(), false).size())
                        .dataFetcher("books", env -> books(source(env), env.getArguments(), true)))
                .type("Collection", t -> t
                        .dataFetcher("isFollowedByMe", env -> ids(user(env).get("favouriteCollections")).contains(source(env).get("id")))
                        .dataFetcher("newBooksCount", env -> newBooks(user(env), "collections", source(env).get("id")))
                        .dataFetcher("booksCount", env -> books(source(env), Map.of(), false).size())
                        .dataFetcher("books", env -> books(source(env), env.getArguments(), true))
                        .dataFetcher("coverImage", env -> image((String) source(env).get("id"), source(env).get("cover"), 0.7))
                        .dataFetcher("rating", env -> books(source(env), Map.of(), false).stream()
                                .mapToDouble(this::rating).average().orElse(0))
                        .dataFetcher("ratingCount", env -> books(source(env), Map.of(), false).stream()
                                .mapToInt(b -> ratings(b).size()).sum())
                        .dataFetcher("authors", env -> books(source(env), Map.of(), false).stream()
                                .flatMap(b -> ids(b.get("authors")).stream()).distinct()
                                .map(id -> view("Author", find("authors", id), booksWhere("authors", id), null))
                                .collect(Collectors.toList())))
                .type("Category", t -> t
                        .dataFetcher("image", env -> image((String) source(env).get("id"), source(env).get("cover"), 1.0))
                        .dataFetcher("mediaType", env -> books(source(env), Map.of(), false).stream()
                                .map(b -> number(b.get("mediaType"), 0)).distinct().sorted().collect(Collectors.toList()))
                        .dataFetcher("booksCount", env -> books(source(env), Map.of(), false).size())
                        .dataFetcher("books", env -> books(source(env), env.getArguments(), true))
                        .dataFetcher("subcategories", env -> ids(source(env).get("subcategories")).stream()
                                .map(id -> category(id, (Map<String, Object>) source(env).get("_args"))).collect(Collectors.toList())))
                .type("CategoryContainer", t -> t
                        .dataFetcher("subcategories", env -> ids(source(env).get("subcategories")).stream()
                                .map(id -> category(id, (Map<String, Object>) source(env).get("_args"))).collect(Collectors.toList())))
                .type("GeneratedBookList", t -> t
                        .dataFetcher("id", env -> "recommended".equals(source(env).get("id")) ? null : source(env).get("id"))
                        .dataFetcher("mediaType", env -> ((Map<String, Object>) source(env).get("_args")).getOrDefault("mediaType", List.of(0, 1)))
                        .dataFetcher("booksCount", env -> books(source(env), Map.of(), false).size())
                        .dataFetcher("books", env -> books(source(env), env.getArguments(), true)))
                .type("CollectionList", t -> t
                        .dataFetcher("collections", env -> ids(source(env).get("collections")).stream()
                                .map(id -> collection(id, (Map<String, Object>) source(env).get("_args"))).collect(Collectors.toList()))
                        .dataFetcher("collectionsCount", env -> ids(source(env).get("collections")).size())
                        .dataFetcher("newBooksCount", env -> ids(source(env).get("collections")).stream()
                                .mapToInt(id -> newBooks(user(env), "collections", id)).sum()))
                .type("BookList", t -> t
                        .dataFetcher("booksCount", env -> books(source(env), Map.of(), false).size())
                        .dataFetcher("books", env -> books(source(env), env.getArguments(), true)))
                .type("AuthorList", t -> t
                        .dataFetcher("authors", env -> ids(source(env).get("_authors")).stream()
                                .map(id -> view("Author", find("authors", id), booksWhere("authors", id), null)).collect(Collectors.toList()))
                        .dataFetcher("authorsCount", env -> ids(source(env).get("_authors")).size())
                        .dataFetcher("newBooksCount", env -> ids(source(env).get("_authors")).stream()
                                .mapToInt(id -> newBooks(user(env), "authors", id)).sum()))
                .type("User", t -> t
                        .dataFetcher("shelfSpaceUsed", env -> predefined(source(env)).get("BORROWED").size())
                        .dataFetcher("childModePinSet", env -> source(env).get("childModePin") != null))
                .build();
    }

    private static Map<String, Object> source(DataFetchingEnvironment env) {
        return env.getSource();
    }

    private static Map<String, Object> args(DataFetchingEnvironment env) {
        return env.getArguments();
    }

    private TypeRuntimeWiring.Builder queries(TypeRuntimeWiring.Builder t) {
        return t
                .dataFetcher("book", env -> view("Book", find("books", env.getArgument("id")), null, null))
                .dataFetcher("author", env -> view("Author", find("authors", env.getArgument("id")),
                        booksWhere("authors", env.getArgument("id")), null))
                .dataFetcher("speaker", env -> view("Speaker", find("speakers", env.getArgument("id")),
                        booksWhere("speakers", env.getArgument("id")), null))
                // the shelf (BORROWED) first, then the user's own lists
                .dataFetcher("bookRelatedLists", env -> Stream.concat(Stream.of(Map.of("id", "borrowed", "title", "BORROWED",
                                "listIdentifier", "BORROWED", "books", predefined(user(env)).getOrDefault("BORROWED", List.of()))),
                                personalLists(user(env)).stream().map(l -> Map.of("id", l.get("id"), "title", l.get("title"),
                                        "listIdentifier", "CUSTOM", "books", l.get("books"))))
                        .map(l -> Map.of("id", l.get("id"), "title", l.get("title"), "listIdentifier", l.get("listIdentifier"),
                                "containsSelectedBook", ids(l.get("books")).contains(env.getArgument("bookId"))))
                        .collect(Collectors.toList()))
                .dataFetcher("bookRecommendations", env -> find("books", env.getArgument("id")) == null
                        ? generated(env.getArgument("id"), args(env)) : recommended(find("books", env.getArgument("id")), args(env)))
                .dataFetcher("generatedList", env -> generated(env.getArgument("id"), args(env)))
                .dataFetcher("library", env -> category(env.getArgument("id") == null || "".equals(env.getArgument("id"))
                        ? "library" : env.getArgument("id"), args(env)))
                .dataFetcher("portraitCategory", env -> category(env.getArgument("id"), args(env)))
                .dataFetcher("categoryContainer", env -> view("CategoryContainer",
                        find("categoryContainers", env.getArgument("id")), List.of(), args(env)))
                .dataFetcher("categoryRecommendation", env -> ids(find("categories", "library").get("subcategories")).stream()
                        .map(id -> Map.of("id", id, "name", find("categories", id).get("title"),
                                "selected", ids(user(env).get("preferredCategories")).contains(id)))
                        .collect(Collectors.toList()))
                .dataFetcher("collection", env -> collection(env.getArgument("id"), args(env)))
                .dataFetcher("collectionList", env -> collectionList(env.getArgument("id"), args(env)))
                .dataFetcher("comments", env -> {
                    List<Map<String, Object>> ratings = ratings(find("books", env.getArgument("id")));
                    List<Map<String, Object>> counts = new ArrayList<>();
                    for (int rating = 5; rating >= 1; rating--) {
                        int r = rating;
                        counts.add(Map.of("rating", r, "count", ratings.stream().filter(c -> number(c.get("rating"), 0) == r).count()));
                    }
                    // a rating without text counts in the ratings only
                    List<Map<String, Object>> comments = ratings.stream()
                            .filter(c -> c.get("comment") != null && !c.get("comment").toString().isBlank()).collect(Collectors.toList());
                    return Map.of("ratings", counts, "ratingsCount", ratings.size(), "commentsCount", comments.size(),
                            "comments", slice(comments, env));
                })
                .dataFetcher("userComment", env -> ((Map<String, Object>) user(env).getOrDefault("comments", Map.of()))
                        .get(env.getArgument("id")))
                .dataFetcher("discovery", env -> all("discovery").stream().map(item -> {
                    Object id = item.get("id");
                    switch ((String) item.get("type")) {
                        case "GeneratedBookList": return generated(id, args(env));
                        case "Category": return category(id, args(env));
                        case "CategoryContainer": return view("CategoryContainer", find("categoryContainers", id), List.of(), args(env));
                        default: return collectionList(id, args(env));
                    }
                }).collect(Collectors.toList()))
                .dataFetcher("myBooks", env -> slice(userLists(user(env), Map.of()), env))
                .dataFetcher("userBookList", env -> userLists(user(env), args(env)).stream()
                        .filter(l -> l != null && Objects.equals(l.get("id"), env.getArgument("id"))).findFirst().orElse(null))
                .dataFetcher("userPredefinedList", env -> predefinedList(user(env), env.getArgument("listIdentifier"), args(env)))
                .dataFetcher("search", env -> search(env))
                .dataFetcher("user", env -> user(env));
    }

    /** The books recommended for a book: the others that share an author or a category with it. */
    private Map<String, Object> recommended(Map<String, Object> book, Map<String, Object> args) {
        List<String> books = all("books").stream().filter(b -> b != book
                        && (ids(b.get("authors")).stream().anyMatch(ids(book.get("authors"))::contains)
                        || ids(b.get("categories")).stream().anyMatch(ids(book.get("categories"))::contains)))
                .map(b -> (String) b.get("id")).collect(Collectors.toList());
        return view("GeneratedBookList", Map.of("id", "recommended-" + book.get("id"),
                "title", ((Map<String, Object>) data.get("listTitles")).get("BOOK_RECOMMENDATIONS")), books, args);
    }

    private Map<String, Object> search(DataFetchingEnvironment env) {
        String query = String.valueOf((Object) env.getArgument("query")).toLowerCase();
        Function<Map<String, Object>, String> name = a -> (a.get("firstName") + " " + a.get("lastName")).toLowerCase();
        List<String> authors = all("authors").stream().filter(a -> !query.isEmpty() && name.apply(a).contains(query))
                .map(a -> (String) a.get("id")).collect(Collectors.toList());
        // an empty query answers with the top trends: every book, the most read first
        List<String> books = all("books").stream().filter(b -> query.isEmpty()
                        || String.valueOf(b.get("title")).toLowerCase().contains(query)
                        || ids(b.get("authors")).stream().anyMatch(authors::contains))
                .map(b -> (String) b.get("id")).collect(Collectors.toList());
        Map<String, Object> result = new HashMap<>();
        result.put("books", books(view("SearchResult", Map.of(), books, args(env)),
                query.isEmpty() ? Map.of("sort", "MOST_READ") : Map.of(), true));
        result.put("authors", authors.stream().map(id -> view("Author", find("authors", id), booksWhere("authors", id), null))
                .collect(Collectors.toList()));
        result.put("categories", all("categories").stream().filter(c -> !query.isEmpty()
                        && String.valueOf(c.get("title")).toLowerCase().contains(query))
                .map(c -> category(c.get("id"), null)).collect(Collectors.toList()));
        return result;
    }

    private TypeRuntimeWiring.Builder bookFields(TypeRuntimeWiring.Builder t) {
        return t
                .dataFetcher("rating", env -> rating(source(env)))
                .dataFetcher("ratingCount", env -> ratings(source(env)).size())
                .dataFetcher("listTypeInclusion", env -> predefined(user(env)).entrySet().stream()
                        .filter(e -> e.getValue().contains(source(env).get("id"))).map(Map.Entry::getKey).collect(Collectors.toList()))
                .dataFetcher("readingProgress", env -> ((Map<String, Object>) user(env).get("readingProgress")).get(source(env).get("id")))
                .dataFetcher("coverImage", env -> image((String) source(env).get("id"), source(env).get("cover"),
                        number(source(env).get("mediaType"), 0) == 1 ? 1.0 : 0.68))
                .dataFetcher("authors", env -> slice(ids(source(env).get("authors")), env).stream()
                        .map(id -> view("Author", find("authors", id), booksWhere("authors", id), null)).collect(Collectors.toList()))
                .dataFetcher("speakers", env -> slice(ids(source(env).get("speakers")), env).stream()
                        .map(id -> view("Speaker", find("speakers", id), booksWhere("speakers", id), null)).collect(Collectors.toList()))
                .dataFetcher("collections", env -> slice(ids(source(env).get("collections")), env).stream()
                        .map(id -> collection(id, null)).collect(Collectors.toList()))
                .dataFetcher("categories", env -> slice(ids(source(env).get("categories")), env).stream()
                        .map(id -> category(id, null)).collect(Collectors.toList()))
                .dataFetcher("tracks", env -> slice((List<Object>) source(env).get("tracks"), env))
                .dataFetcher("similarBooks", env -> {
                    Map<String, Object> book = source(env);
                    List<String> similar = all("books").stream().filter(b -> b != find("books", book.get("id"))
                                    && ids(b.get("categories")).stream().anyMatch(ids(book.get("categories"))::contains))
                            .map(b -> (String) b.get("id")).collect(Collectors.toList());
                    return view("GeneratedBookList", Map.of("id", "similar-" + book.get("id"), "title", "Ähnliche Bücher"),
                            similar, args(env));
                });
    }

    // ------------------------------------------------------------------ mutations

    private static Map<String, Object> success(boolean value) {
        return Map.of("success", value);
    }

    private static DataFetcherResult<Object> error(DataFetchingEnvironment env, String message) {
        return DataFetcherResult.newResult().error(GraphqlErrorBuilder.newError(env).message(message).build()).build();
    }

    private static boolean edit(List<String> list, Object id, boolean add) {
        if (id == null) return false;
        list.remove(id);
        if (add) list.add(0, id.toString());
        return true;
    }

    private Map<String, Object> personalList(Map<String, Object> user, Object id) {
        return personalLists(user).stream().filter(l -> Objects.equals(l.get("id"), id)).findFirst().orElse(null);
    }

    private TypeRuntimeWiring.Builder mutations(TypeRuntimeWiring.Builder t) {
        DataFetcher<Object> borrow = env -> {
            Map<String, Object> user = user(env);
            List<String> borrowed = predefined(user).get("BORROWED");
            Object bookId = env.getArgument("bookId");
            if (find("books", bookId) == null) return error(env, "Unknown book");
            if (!borrowed.contains(bookId) && borrowed.size() >= number(user.get("shelfSpace"), 0)) return error(env, SHELF_FULL);
            predefined(user).get("RETURNED").remove(bookId);
            return success(edit(borrowed, bookId, true));
        };
        return t
                .dataFetcher("borrowBook", borrow)
                .dataFetcher("returnBook", env -> {
                    Map<String, List<String>> lists = predefined(user(env));
                    boolean borrowed = lists.get("BORROWED").remove(env.getArgument("bookId"));
                    if (borrowed) edit(lists.get("RETURNED"), env.getArgument("bookId"), true);
                    return success(borrowed);
                })
                .dataFetcher("openBook", env -> {
                    List<String> opened = predefined(user(env)).get("LAST_OPENED");
                    List<String> order = env.getArgument("bookIds");
                    if (order != null) {
                        for (int i = order.size() - 1; i >= 0; i--) edit(opened, order.get(i), true);
                    }
                    edit(opened, env.getArgument("bookId"), true);
                    return success(true);
                })
                .dataFetcher("closeBook", env -> success(find("books", env.getArgument("bookId")) != null))
                .dataFetcher("addBookToPredefinedList", env -> {
                    if ("BORROWED".equals(env.getArgument("listIdentifier"))) return borrow.get(env);
                    List<String> list = predefined(user(env)).get((String) env.getArgument("listIdentifier"));
                    return success(list != null && edit(list, env.getArgument("bookId"), true));
                })
                .dataFetcher("removeBookFromPredefinedList", env -> {
                    List<String> list = predefined(user(env)).get((String) env.getArgument("listIdentifier"));
                    return success(list != null && list.remove(env.getArgument("bookId")));
                })
                .dataFetcher("createList", env -> {
                    Map<String, Object> list = new LinkedHashMap<>();
                    list.put("id", "list-new-" + nextId++);
                    list.put("title", env.getArgument("name"));
                    list.put("books", new ArrayList<String>());
                    personalLists(user(env)).add(list);
                    return Map.of("list", view("BookList", Map.of("id", list.get("id"), "title", list.get("title"),
                            "listIdentifier", "CUSTOM"), List.of(), null));
                })
                .dataFetcher("renameList", env -> {
                    Map<String, Object> list = personalList(user(env), env.getArgument("id"));
                    if (list != null) list.put("title", env.getArgument("name"));
                    return success(list != null);
                })
                .dataFetcher("removeList", env -> success(personalLists(user(env)).remove(personalList(user(env), env.getArgument("id")))))
                .dataFetcher("addBookToList", env -> success(editLists(env, true)))
                .dataFetcher("removeBookFromList", env -> success(editLists(env, false)))
                .dataFetcher("addAuthorToFavorites", env -> success(editIds(user(env), "favouriteAuthors", env.getArgument("authorIds"), true)))
                .dataFetcher("removeAuthorFromFavorites", env -> success(editIds(user(env), "favouriteAuthors", env.getArgument("authorIds"), false)))
                .dataFetcher("addCollectionToFavorites", env -> success(editIds(user(env), "favouriteCollections", env.getArgument("collectionIds"), true)))
                .dataFetcher("removeCollectionFromFavorites", env -> success(editIds(user(env), "favouriteCollections", env.getArgument("collectionIds"), false)))
                .dataFetcher("updateNewBooksCountForAuthor", env -> success(editIds(user(env), "seenNewBooks", List.of((Object) env.getArgument("id")), true)))
                .dataFetcher("updateNewBooksCountForCollection", env -> success(editIds(user(env), "seenNewBooks", List.of((Object) env.getArgument("id")), true)))
                .dataFetcher("addPreferredCategory", env -> {
                    if (Boolean.TRUE.equals(env.getArgument("resetAll"))) user(env).put("preferredCategories", new ArrayList<String>());
                    return success(editIds(user(env), "preferredCategories", env.getArgument("listIds"), true));
                })
                .dataFetcher("createComment", env -> {
                    Map<String, Object> user = user(env);
                    Object bookId = env.getArgument("bookId");
                    if (find("books", bookId) == null) return error(env, "Unknown book");
                    Map<String, Object> comment = new LinkedHashMap<>();
                    comment.put("id", "c-" + user.get("userId") + "-" + bookId);
                    comment.put("book", bookId);
                    comment.put("date", java.time.LocalDateTime.now().withNano(0).toString());
                    comment.put("rating", env.getArgument("rating"));
                    comment.put("name", env.getArgument("name"));
                    comment.put("comment", env.getArgument("comment"));
                    all("comments").removeIf(c -> Objects.equals(c.get("id"), comment.get("id")));
                    all("comments").add(comment);
                    Map<String, Object> mine = new HashMap<>((Map<String, Object>) user.getOrDefault("comments", Map.of()));
                    mine.put(bookId.toString(), comment);
                    user.put("comments", mine);
                    return success(true);
                })
                .dataFetcher("setChildModePin", env -> {
                    // a new PIN switches child mode on (SetChildModePinCallback shows it on)
                    user(env).put("childModePin", env.getArgument("pin"));
                    user(env).put("childModeEnabled", true);
                    return success(true);
                })
                .dataFetcher("setChildMode", env -> {
                    Map<String, Object> user = user(env);
                    if (!Objects.equals(user.get("childModePin"), env.getArgument("pin"))) return error(env, "Wrong pin");
                    user.put("childModeEnabled", env.getArgument("enabled"));
                    return success(true);
                })
                .dataFetcher("triggerResetPinEmail", env -> success(true))
                .dataFetcher("deleteUserAccount", env -> {
                    users.values().remove(user(env));
                    LibPrivevo.deleteAccountOf((String) user(env).get("token"));
                    return Map.of("success", true, "errorIsActiveSubscriber", false);
                });
    }

    private boolean editLists(DataFetchingEnvironment env, boolean add) {
        List<String> listIds = env.getArgument("listIds");
        boolean changed = false;
        for (String id : listIds == null ? List.<String>of() : listIds) {
            Map<String, Object> list = personalList(user(env), id);
            if (list != null) changed = edit((List<String>) list.get("books"), env.getArgument("bookId"), add) || changed;
        }
        return changed;
    }

    private static boolean editIds(Map<String, Object> user, String key, List<Object> ids, boolean add) {
        LinkedHashSet<String> set = new LinkedHashSet<>(ids(user.get(key)));
        for (Object id : ids == null ? List.of() : ids) {
            if (add) set.add(String.valueOf(id)); else set.remove(String.valueOf(id));
        }
        user.put(key, new ArrayList<>(set));
        return ids != null && !ids.isEmpty();
    }
}
