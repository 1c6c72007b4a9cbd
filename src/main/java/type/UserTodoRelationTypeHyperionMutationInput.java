/*
 * Immutable GraphQL input object for an Apollo mutation, holding five optional fields, each
 * wrapped in an Input so that "not set" differs from "set to null". Callers get a Builder, where
 * every field starts absent, and build() hands the wrappers to the package-private constructor.
 * marshaller() writes only the defined fields to an InputFieldWriter. equals and a lazily cached
 * hashCode compare the wrappers, not just their values.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

@SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
public final class UserTodoRelationTypeHyperionMutationInput implements InputType {
  private final Input<Integer> todoId;

  private final Input<Integer> id;

  private final Input<Integer> userId;

  private final Input<String> created;

  private final Input<Boolean> validateOnHyperionMutation;

  // Cached result of hashCode, filled on first call; transient so it is never serialized.
  private transient volatile int $hashCode;

  // Set only after $hashCode is stored, so a thread that sees true also sees the stored hash.
  // Concurrent first calls compute the same value, so a race only repeats work.
  private transient volatile boolean $hashCodeMemoized;

  UserTodoRelationTypeHyperionMutationInput(Input<Integer> todoId, Input<Integer> id,
      Input<Integer> userId, Input<String> created, Input<Boolean> validateOnHyperionMutation) {
    this.todoId = todoId;
    this.id = id;
    this.userId = userId;
    this.created = created;
    this.validateOnHyperionMutation = validateOnHyperionMutation;
  }

  // Returns null both when the field is absent and when it was explicitly set to null, so this
  // accessor cannot tell the two apart.
  public Integer todoId() {
    return this.todoId.value;
  }

  public Integer id() {
    return this.id.value;
  }

  public Integer userId() {
    return this.userId.value;
  }

  public String created() {
    return this.created.value;
  }

  public Boolean validateOnHyperionMutation() {
    return this.validateOnHyperionMutation.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Absent fields are skipped, so they are left out of the request. A field defined with a
        // null value is still written, which sends an explicit null.
        if (todoId.defined) {
          writer.writeInt("todoId", todoId.value);
        }
        if (id.defined) {
          writer.writeInt("id", id.value);
        }
        if (userId.defined) {
          writer.writeInt("userId", userId.value);
        }
        if (created.defined) {
          writer.writeString("created", created.value);
        }
        if (validateOnHyperionMutation.defined) {
          writer.writeBoolean("validateOnHyperionMutation", validateOnHyperionMutation.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= todoId.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= created.hashCode();
      h *= 1000003;
      h ^= validateOnHyperionMutation.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The class is final, so an instanceof check keeps equals symmetric.
    if (o instanceof UserTodoRelationTypeHyperionMutationInput) {
      UserTodoRelationTypeHyperionMutationInput that = (UserTodoRelationTypeHyperionMutationInput) o;
      return this.todoId.equals(that.todoId)
       && this.id.equals(that.id)
       && this.userId.equals(that.userId)
       && this.created.equals(that.created)
       && this.validateOnHyperionMutation.equals(that.validateOnHyperionMutation);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Fields default to absent, so any setter that is never called leaves its field out of the
     * marshalled output.
     */
    private Input<Integer> todoId = Input.absent();

    private Input<Integer> id = Input.absent();

    private Input<Integer> userId = Input.absent();

    private Input<String> created = Input.absent();

    private Input<Boolean> validateOnHyperionMutation = Input.absent();

    Builder() {
    }

    public Builder todoId(Integer todoId) {
      // A null argument yields a defined Input holding null, which is marshalled as an explicit
      // null rather than omitted.
      this.todoId = Input.fromNullable(todoId);
      return this;
    }

    public Builder id(Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder userId(Integer userId) {
      this.userId = Input.fromNullable(userId);
      return this;
    }

    public Builder created(String created) {
      this.created = Input.fromNullable(created);
      return this;
    }

    public Builder validateOnHyperionMutation(Boolean validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Input.fromNullable(validateOnHyperionMutation);
      return this;
    }

    /**
     * The Input variants take a wrapper directly, for example Input.absent() to unset a field
     * again. A null wrapper is rejected with a NullPointerException.
     */
    public Builder todoIdInput(Input<Integer> todoId) {
      this.todoId = Utils.checkNotNull(todoId, "todoId == null");
      return this;
    }

    public Builder idInput(Input<Integer> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder userIdInput(Input<Integer> userId) {
      this.userId = Utils.checkNotNull(userId, "userId == null");
      return this;
    }

    public Builder createdInput(Input<String> created) {
      this.created = Utils.checkNotNull(created, "created == null");
      return this;
    }

    public Builder validateOnHyperionMutationInput(Input<Boolean> validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Utils.checkNotNull(validateOnHyperionMutation, "validateOnHyperionMutation == null");
      return this;
    }

    /**
     * The builder is not reset, so repeated calls return equal objects that share the same Input
     * wrappers.
     */
    public UserTodoRelationTypeHyperionMutationInput build() {
      return new UserTodoRelationTypeHyperionMutationInput(todoId, id, userId, created, validateOnHyperionMutation);
    }
  }
}
