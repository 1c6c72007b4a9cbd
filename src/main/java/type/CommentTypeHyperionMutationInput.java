/*
 * Represents the optional fields of a GraphQL input object for a comment mutation and serializes
 * them through Apollo's InputType contract. Callers fill a Builder, whose wrappers start absent,
 * and build() hands them to the package-private constructor. The built object is immutable.
 * marshaller() writes only the wrappers marked defined, so a field never touched on the Builder is
 * omitted from the request. equals and hashCode compare the wrappers themselves, and hashCode
 * caches its result after the first call.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CommentTypeHyperionMutationInput implements InputType {
  private final Input<Integer> id;

  private final Input<Integer> projectId;

  private final Input<Integer> offertId;

  private final Input<Integer> offerId;

  private final Input<Integer> userId;

  private final Input<String> created;

  private final Input<String> comment;

  private final Input<Boolean> validateOnHyperionMutation;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true; both are volatile, so two threads
   * racing on the first call at worst compute the same value twice.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Outside the package instances come only from Builder.build(), which never passes a null
   * wrapper; marshal, hashCode and equals dereference every wrapper without a check.
   */
  CommentTypeHyperionMutationInput(Input<Integer> id, Input<Integer> projectId,
      Input<Integer> offertId, Input<Integer> offerId, Input<Integer> userId, Input<String> created,
      Input<String> comment, Input<Boolean> validateOnHyperionMutation) {
    this.id = id;
    this.projectId = projectId;
    this.offertId = offertId;
    this.offerId = offerId;
    this.userId = userId;
    this.created = created;
    this.comment = comment;
    this.validateOnHyperionMutation = validateOnHyperionMutation;
  }

  /**
   * Accessors unwrap the value, so an absent field and one explicitly set to null both read as
   * null here; only marshal, through the defined flag, treats them differently.
   */
  public Integer id() {
    return this.id.value;
  }

  public Integer projectId() {
    return this.projectId.value;
  }

  public Integer offertId() {
    return this.offertId.value;
  }

  public Integer offerId() {
    return this.offerId.value;
  }

  public Integer userId() {
    return this.userId.value;
  }

  public String created() {
    return this.created.value;
  }

  public String comment() {
    return this.comment.value;
  }

  public Boolean validateOnHyperionMutation() {
    return this.validateOnHyperionMutation.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written in declaration order and only when defined: Builder.id(null) yields a defined
        // wrapper and writes an explicit null for "id", while never setting id leaves it absent
        // and omits the key.
        if (id.defined) {
          writer.writeInt("id", id.value);
        }
        if (projectId.defined) {
          writer.writeInt("projectId", projectId.value);
        }
        if (offertId.defined) {
          writer.writeInt("offertId", offertId.value);
        }
        if (offerId.defined) {
          writer.writeInt("offerId", offerId.value);
        }
        if (userId.defined) {
          writer.writeInt("userId", userId.value);
        }
        if (created.defined) {
          writer.writeString("created", created.value);
        }
        if (comment.defined) {
          writer.writeString("comment", comment.value);
        }
        if (validateOnHyperionMutation.defined) {
          writer.writeBoolean("validateOnHyperionMutation", validateOnHyperionMutation.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Example of the mixing: h starts at 1, becomes 1000003 after the first multiply, then is
    // XORed with id's hash; each later field multiplies by 1000003 again (int overflow wraps)
    // before XORing its own hash, so field order changes the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= projectId.hashCode();
      h *= 1000003;
      h ^= offertId.hashCode();
      h *= 1000003;
      h ^= offerId.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= created.hashCode();
      h *= 1000003;
      h ^= comment.hashCode();
      h *= 1000003;
      h ^= validateOnHyperionMutation.hashCode();
      // The hash is stored before the flag, so a thread that reads the volatile flag as true also
      // sees the stored value.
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
    if (o instanceof CommentTypeHyperionMutationInput) {
      CommentTypeHyperionMutationInput that = (CommentTypeHyperionMutationInput) o;
      // Compares wrappers, not unwrapped values, in the same field order as hashCode, stopping at
      // the first mismatch.
      return (this.id.equals(that.id))
       && (this.projectId.equals(that.projectId))
       && (this.offertId.equals(that.offertId))
       && (this.offerId.equals(that.offerId))
       && (this.userId.equals(that.userId))
       && (this.created.equals(that.created))
       && (this.comment.equals(that.comment))
       && (this.validateOnHyperionMutation.equals(that.validateOnHyperionMutation));
    }
    return false;
  }

  /**
   * Each setter replaces the previous wrapper for its field and returns the builder for chaining,
   * so the last call for a field wins.
   */
  public static final class Builder {
    private Input<Integer> id = Input.absent();

    private Input<Integer> projectId = Input.absent();

    private Input<Integer> offertId = Input.absent();

    private Input<Integer> offerId = Input.absent();

    private Input<Integer> userId = Input.absent();

    private Input<String> created = Input.absent();

    private Input<String> comment = Input.absent();

    private Input<Boolean> validateOnHyperionMutation = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even when the argument is null, so null here
     * sends an explicit null rather than omitting the field.
     */
    public Builder id(Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder projectId(Integer projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder offertId(Integer offertId) {
      this.offertId = Input.fromNullable(offertId);
      return this;
    }

    public Builder offerId(Integer offerId) {
      this.offerId = Input.fromNullable(offerId);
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

    public Builder comment(String comment) {
      this.comment = Input.fromNullable(comment);
      return this;
    }

    public Builder validateOnHyperionMutation(Boolean validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Input.fromNullable(validateOnHyperionMutation);
      return this;
    }

    /**
     * Takes a caller-built wrapper, so Input.absent() can reset a field; a null wrapper throws a
     * NullPointerException with the given message.
     */
    public Builder idInput(Input<Integer> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder projectIdInput(Input<Integer> projectId) {
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    public Builder offertIdInput(Input<Integer> offertId) {
      this.offertId = Utils.checkNotNull(offertId, "offertId == null");
      return this;
    }

    public Builder offerIdInput(Input<Integer> offerId) {
      this.offerId = Utils.checkNotNull(offerId, "offerId == null");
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

    public Builder commentInput(Input<String> comment) {
      this.comment = Utils.checkNotNull(comment, "comment == null");
      return this;
    }

    public Builder validateOnHyperionMutationInput(Input<Boolean> validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Utils.checkNotNull(validateOnHyperionMutation, "validateOnHyperionMutation == null");
      return this;
    }

    /**
     * Later setter calls reassign the builder's fields rather than changing the wrappers already
     * handed over, so objects built earlier are unaffected.
     */
    public CommentTypeHyperionMutationInput build() {
      return new CommentTypeHyperionMutationInput(id, projectId, offertId, offerId, userId, created, comment, validateOnHyperionMutation);
    }
  }
}
